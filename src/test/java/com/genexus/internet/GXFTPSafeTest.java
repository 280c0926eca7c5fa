/*
 * Runs an in-memory MockFtpServer with one account and a /pub directory, and drives GXFTPSafe
 * through connect, mkdir, put and get. After each call it reads getLastError, expecting 0 on
 * success and 1 on failure.
 */
package com.genexus.internet;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

public class GXFTPSafeTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void sendsAndFetchesFilesAndReportsErrors() throws Exception
	{
		FakeFtpServer server = new FakeFtpServer();
		// Port 0 lets the server choose a free port, which is read back after start.
		server.setServerControlPort(0);
		server.addUserAccount(new UserAccount("gx", "secret", "/"));
		UnixFakeFileSystem fs = new UnixFakeFileSystem();
		fs.add(new DirectoryEntry("/pub"));
		server.setFileSystem(fs);
		server.start();
		try
		{
			String host = "localhost:" + server.getServerControlPort();
			GXFTPSafe ftp = new GXFTPSafe();
			ftp.connect(host, "gx", "wrong");
			assertEquals(1, ftp.getLastError());
			// 530 is the FTP reply for a failed login; the status text carries the server's reply.
			assertTrue(ftp.getStatus(), ftp.getStatus().startsWith("530"));
			ftp.connect(host, "gx", "secret");
			assertEquals(ftp.getStatus(), 0, ftp.getLastError());

			// One mkdir per level, as the deployment makes a path; "" and "/pub" already exist
			for (String dir : new String[] { "", "/pub", "/pub/a", "/pub/a/b" })
			{
				ftp.mkdir(dir);
				assertEquals(dir, 0, ftp.getLastError());
			}
			// CR, LF and 0xff are bytes an ASCII-mode transfer may rewrite, so a byte-exact round
			// trip shows that binary mode was used.
			byte[] data = { 0, 13, 10, (byte)0xff, 'x', 10 };
			File local = tmp.newFile("FILES.INI");
			Files.write(local.toPath(), data);
			// The file keeps its local name under the remote directory.
			ftp.put(local.getPath(), "/pub/a/b", "binary");
			int[] lastError = { -1 };
			String[] status = { null };
			// The array forms fill their first element with the same error code and status.
			ftp.lastError(lastError);
			ftp.status(status);
			assertEquals(status[0], 0, lastError[0]);
			assertTrue(fs.isFile("/pub/a/b/FILES.INI"));

			File in = tmp.newFolder("in");
			ftp.get("/pub/a/b/FILES.INI", in.getPath(), "binary");
			assertEquals(0, ftp.getLastError());
			assertArrayEquals(data, Files.readAllBytes(new File(in, "FILES.INI").toPath()));
			ftp.get("/pub/none.ini", in.getPath(), "binary");
			assertEquals(1, ftp.getLastError());
			assertFalse(new File(in, "none.ini").exists());
			// A local file that does not exist also gives error 1.
			ftp.put(new File(in, "absent").getPath(), "/pub", "binary");
			assertEquals(1, ftp.getLastError());
			ftp.disconnect();
		}
		finally
		{
			server.stop();
		}
	}
}
