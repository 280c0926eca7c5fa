package com.genexus.gx.deployment;

import com.genexus.util.NullOutputStream;
import com.ms.util.cab.CabDecoder;
import com.ms.util.cab.CabDecoderInterface;
import com.ms.util.cab.CabException;
import com.ms.util.cab.CabFileEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Extracts a CAB twice. The first pass, with no jar stream, only records each file's CRC32. The
 * second pass copies into the jar those files whose CRC differs from the old jar's CHECKSUM.INF.
 */
public final class CAB2JAR
	implements CabDecoderInterface
{
	private static NullOutputStream nullStream = new NullOutputStream();

	private Properties oldChecksums = new Properties();	// checksums from the Checksum.inf
	private Properties checksums = new Properties();	// current checksums
	private CRC32 CRC = new CRC32();

	private ZipOutputStream jarOutputStream = null;
	private boolean updated = false;
	private int classesUpdated = 0;
	private int compressionMethod;

	private Vector filesToExclude = new Vector();

	// properties of the files inside the .jar
	long size, crc, time;

	public InputStream openCabinet(String cabPath, String setId)
	{
		return null;
	}

	public void reset()
	{
		checksums.clear();
	}

	/*
	 * Callback for CabDecoder, when the extraction of the current file has finished
	 */
	public boolean closeOutputStream(OutputStream s, CabFileEntry e, boolean bExtracted)
	{
		// CAB names use backslashes; they are turned into '/' so they match jar entry names and
		// the exclude list.
		String filename = e.getName().replace('\\', '/');

		// The flag is set by openOutputStream only for a changed file, and cleared here so the
		// next file isn't copied.
		if(updated)
		{
			try
			{
				ByteArrayOutputStream s1 = (ByteArrayOutputStream)s;
				ZipEntry entryToAdd = new ZipEntry(filename);

				s.flush(); s.close();

				byte[] data = s1.toByteArray();
				entryToAdd.setSize(data.length);
				entryToAdd.setMethod(compressionMethod);
				entryToAdd.setCrc(crc);
				entryToAdd.setTime(time);
				jarOutputStream.putNextEntry(entryToAdd);

					jarOutputStream.write(data);

				jarOutputStream.closeEntry();
			}
			catch(java.io.IOException ex){}

			updated = false;
		}
		else
		{
			// the file wasn't copied to the jar, just remember its checksum
			if(!filesToExclude.contains(filename))
				checksums.put(filename, Long.toString(CRC.getValue()));
		}

		return true;
	}

	/*
	 * Constructor
	 */
	public CAB2JAR(int compressionMethod, String[] filesToExclude)
	{
		this.compressionMethod = compressionMethod;

		for(int i=0; i < filesToExclude.length; i++)
			this.filesToExclude.addElement(filesToExclude[i].replace('\\', '/'));
	}

	public int cantUpdated() { return classesUpdated; }

	/*
	 * Callback for CabDecoder, empty file => check if the file's changed
	 */
	public OutputStream openOutputStream(CabFileEntry entry)
	{
		OutputStream newStream;
		String fileName = entry.getName().replace('\\', '/');

		// A file is only checksummed, into the null stream, on the first pass, when it is
		// excluded, or when its old CRC equals the one recorded in the first pass.
		if(jarOutputStream==null || filesToExclude.contains(fileName) || (oldChecksums.containsKey(fileName) && oldChecksums.get(fileName).equals(checksums.get(fileName))))
		{
			try
			{
				// the file didn't change!
				CRC.reset();
				// The CRC is reset per file so closeOutputStream stores only this file's checksum.
				newStream = new CheckedOutputStream(nullStream, CRC);
			}
			catch(Exception ex) { newStream = null; }
		}
		else
		{
			// the file changed!
			try
			{
				classesUpdated += 1;

				size = entry.getSize();
				// The first pass must have recorded this file; otherwise parseLong fails and the
				// stream is null.
				crc = Long.parseLong((String)checksums.get(fileName));
				time = entry.getDate().getTime();

				// the file's changed
				newStream = new ByteArrayOutputStream((int)size);
				updated = true;
			}
			catch(Exception ex) { newStream = null; }

			// After the second pass, checksums therefore holds only the unchanged files, which are
			// then copied from the old jar.
			checksums.remove(fileName);
		}

		return newStream;
	}

	public void setOutputStream(ZipOutputStream jarOutputStream)
	{
		this.jarOutputStream = jarOutputStream;
	}

	public boolean reservedAreaData(int i1, byte[] ba, int i2, byte[] ba1, int i3)
	{
		return false;
	}

	public void setOldChecksums(Properties oldChecksums)
	{
		if (oldChecksums == null)
			this.oldChecksums.clear();
		else
			this.oldChecksums = (Properties)oldChecksums.clone();
	}

	/**
	 * This is the live table, not a copy, so the caller clones it before the next extraction
	 * changes it.
	 */
	public Properties getChecksums()
	{
		return checksums;
	}

	public Object progress(int n1, long l1, long l2, java.lang.Object[] os)
	{
		return null;
	}

	private static final String CRLF = "\r\n";
	public static int CAB2JAR(String outJarFile, String inCABFile, Hashtable manifestAttributes, String[] filesToExclude)
		throws IOException, CabException
	{
		int compressionMethod = java.util.zip.Deflater.DEFLATED;
		CRC32 CRC = new CRC32();

		// -1 means no manifest was written, so CHECKSUM.INF gets no manifest line.
		long manifestCRC = -1;
		int totalFiles = 0;
		java.io.File newJar = DeploymentJARUpdate.getTempFile();

		// let's get the old archive's checksums...
		File jar = new File(outJarFile);
		ZipFile oldJar = null;
		Properties oldChecksums = new Properties();

		// An existing jar without CHECKSUM.INF is an error, and no new jar is built.
		if(jar.exists())
		{
			oldJar = new ZipFile(jar);
			ZipEntry entry = oldJar.getEntry("META-INF/CHECKSUM.INF");

			if(entry==null)
			{
				oldJar.close();
				throw new GXWSException(outJarFile + " doesn't contain " + "META-INF/CHECKSUM.INF");
			}

			byte[] checksumBuf = new byte[(int)entry.getSize()];
			DataInputStream in = new DataInputStream(oldJar.getInputStream(entry));
			in.readFully(checksumBuf); in.close();

			ByteArrayInputStream bStream = new ByteArrayInputStream(checksumBuf);
			oldChecksums.load(bStream);
			bStream.close();
		}

		CAB2JAR jarUpdater = new CAB2JAR(compressionMethod, filesToExclude);
		// In the first pass there are no old checksums and no output stream, so every file is only
		// checksummed.
		jarUpdater.setOldChecksums(null);

		new CabDecoder(new FileInputStream(inCABFile), jarUpdater).extract();
		Properties cabChecksums = (Properties)jarUpdater.getChecksums().clone(); // from the CAB!

		// The manifest isn't in the CAB, so its old CRC is carried over and doesn't make the sets
		// differ on its own.
		if (oldChecksums.containsKey("META-INF/MANIFEST.MF"))
			cabChecksums.put("META-INF/MANIFEST.MF", oldChecksums.get("META-INF/MANIFEST.MF")); // from the old JAR!

		// Matching keys are removed, and the loop stops at the first mismatch. Example: old {A:1,
		// B:2} and cab {A:1, B:3} leaves B, so the jar is rebuilt.
		if (cabChecksums.size() == oldChecksums.size())
		{
			boolean unchanged = true;
            Enumeration keyEnum = oldChecksums.keys();

            do {
				if (keyEnum.hasMoreElements())
				{
					// let's check checksum by checksum...
					String key = (String) keyEnum.nextElement();

					if (!cabChecksums.containsKey(key) || !((String) cabChecksums.get(key)).equals((String) oldChecksums.get(key)))
						unchanged = false;
					else
						cabChecksums.remove(key);
				}
				else break;
            } while (unchanged);

			// Returning 0 means the jar is left untouched.
			if (cabChecksums.size() == 0)
			{
				// we didn't have to create the new JAR at all!
				return 0;
			}
		}

		GXClientDeployment2.addMessage("Updating " + outJarFile + CRLF);

		// The jar is written to a temp file and renamed over the old one at the end.
		ZipOutputStream jarStream = new ZipOutputStream(new FileOutputStream(newJar));

		if (manifestAttributes != null)
		{
			// write the manifest.mf in the jar archive
			ZipEntry manifestEntry = new ZipEntry("META-INF/MANIFEST.MF");
					 manifestEntry.setMethod(ZipOutputStream.DEFLATED);
			jarStream.putNextEntry(manifestEntry);

			OrderedParseINI ini = new OrderedParseINI();

			if (manifestAttributes != null)
			{
				Enumeration keyEnum = manifestAttributes.keys();
				while(keyEnum.hasMoreElements())
				{
					String key = (String)keyEnum.nextElement();
					ini.setGeneralProperty(key, (String)manifestAttributes.get(key));
				}
			}

			ByteArrayOutputStream manifestStream = new ByteArrayOutputStream();

				CRC.reset();
				ini.saveAsManifest(new CheckedOutputStream(manifestStream, CRC));
				manifestStream.close();

			manifestStream.writeTo(jarStream);

			jarStream.closeEntry(); // manifest.mf
			// The entry's CRC is read after closeEntry, when ZipOutputStream has filled it in for
			// a deflated entry.
			manifestCRC = manifestEntry.getCrc();
		}

		// write the checksum.inf
		ZipEntry checksum_inf = new ZipEntry("META-INF/CHECKSUM.INF");
		checksum_inf.setMethod(ZipOutputStream.DEFLATED);
		jarStream.putNextEntry(checksum_inf);

		// write MANIFEST.MF checksum
		if(manifestCRC != -1)
			jarStream.write(("META-INF/MANIFEST.MF" + ": " + manifestCRC + CRLF).getBytes());

			// write the checksums
			Hashtable checksums = jarUpdater.getChecksums();
			Enumeration keyEnum = checksums.keys();

			while(keyEnum.hasMoreElements())
			{
				String key = (String)keyEnum.nextElement();
				jarStream.write((key + ": " + checksums.get(key) + CRLF).getBytes());
				totalFiles++;
			}

		jarStream.closeEntry(); // checksum.inf

		// extract files from the CAB(again), if they're outdated
		jarUpdater.setOutputStream(jarStream);
		// In the second pass, with the old checksums and an output stream, changed files are
		// written to the jar.
		jarUpdater.setOldChecksums(oldChecksums);
		new CabDecoder(new FileInputStream(inCABFile), jarUpdater).extract();
		int updatedFiles = jarUpdater.cantUpdated();

		if(oldJar != null)
		{
			// package now static files of the old jar archive(gifs, bmps, etc) so they don't get lost!
			// TODO esto se podi(ra optimizar guardando en un hash las archives con file de interses e ir solo a esas

			checksums = jarUpdater.getChecksums();

			ZipInputStream in = new ZipInputStream(new FileInputStream(jar));

			// Old entries are scanned forward for any name still listed. Reaching the end with
			// names left means the old jar lacks files its CHECKSUM.INF lists.
			while(checksums.isEmpty() == false)
			{
				ZipEntry entry;

				while(((entry = in.getNextEntry()) != null) && !checksums.containsKey(entry.getName()));

				if(entry==null)
				{
					// the file doesn't match the checksum.inf, so we made up yet another one from CAB as fast as possible :-(
					GXClientDeployment2.addMessage("Old " + outJarFile + " was invalid, recreating...");

					in.close(); oldJar.close();
					jarStream.close();

					newJar.delete();

					if ( !jar.delete() )
						throw new IOException("Old " + outJarFile + " can't be deleted");

					// With the old jar deleted, the recursive call writes every CAB file. This
					// attempt's count is returned.
					CAB2JAR(outJarFile, inCABFile, manifestAttributes, filesToExclude);
					return updatedFiles;
				}

				// write the file in the new .jar
				// TODO ver si anda con deflated
				int entrySize = (int)(oldJar.getEntry(entry.getName()).getSize()); // needed since zip entry 'compressed size' usually lies :-(
				byte[] data = new byte[entrySize];
				DataInputStream din = new DataInputStream(in);

					din.readFully(data);

				entry.setMethod(compressionMethod);

				jarStream.putNextEntry(entry);
				jarStream.write(data, 0, entrySize);
				jarStream.closeEntry();

				checksums.remove(entry.getName());
			}

			in.close();
			oldJar.close();
		}

		GXClientDeployment2.addMessage(CRLF + totalFiles + " files packed (" + updatedFiles + " updated)" + CRLF);

		// delete old .jar and rename the temp file.
		jarStream.close();
		// The old jar is deleted before the rename. If the rename fails, the temp file is kept
		// and a ZipException is thrown.
		jar.delete();

		if( !newJar.renameTo(jar))
		{
			throw new ZipException(outJarFile + " can't be updated");
		}

		return updatedFiles;
	}
}
