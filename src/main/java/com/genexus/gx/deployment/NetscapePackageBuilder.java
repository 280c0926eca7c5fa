/*
 * Signs a set of files into a JAR. The output directory is taken from the parent of the profile
 * path. The files are copied to a temporary directory, and a sign command naming directory,
 * certificate, password, JAR name and firstDirRoot goes into sign.bat. The batch runs modally and
 * is always deleted afterwards. A failed run throws; if the JAR is missing only a message is
 * added, otherwise the temporary directory is removed.
 */
package com.genexus.gx.deployment;

import com.genexus.GXutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class NetscapePackageBuilder extends PackageBuilder {

	static final String PROFILE = "profile";
	static final String SIGN_PATH = "sign-path";
	static final String CERTIFICATE = "certificate";
	static final String PASSWORD = "password";

	public void pack()  throws IOException{

		String targetDir = ((String)getProperty(PROFILE));
		// The profile path must contain a separator, and its parent directory becomes the -d
		// argument. Without one, substring(0, -1) throws.
		targetDir=targetDir.substring(0, targetDir.lastIndexOf(File.separator));

		copyFilesToTempDir();

		StringBuffer cmds = new StringBuffer();
		cmds.append("\"");
		cmds.append(getProperty(SIGN_PATH));
		cmds.append("\"");
		cmds.append (" -d \"");
		cmds.append (targetDir);
		cmds.append ("\" ");
		cmds.append ("-k \"");
		cmds.append (getProperty(CERTIFICATE));
		cmds.append ("\" ");
		cmds.append ("-p \"");
		// The password is written in plain text into sign.bat; the finally block below deletes the
		// batch even if shellModal throws.
		cmds.append (getProperty(PASSWORD));
		cmds.append ("\" ");
		cmds.append ("-Z \"");
		cmds.append (getProperty("file-name"));
		cmds.append ("\" ");
		cmds.append ("-c9 ");
		// firstDirRoot, set by the base class, is the directory the signing tool packs;
		// copyFilesToTempDir runs first.
		cmds.append (firstDirRoot);
		// Tool output is redirected to a file named output in the working directory, which this
		// method never deletes.
		cmds.append (" > output");

		File f = new File("sign.bat");
		try {			
			FileOutputStream o = new FileOutputStream(f);
			o.write(cmds.toString().getBytes());
			o.close();
		} catch (IOException e) {
			throw new IOException("Error while creating sign.bat: " + e.getMessage());
		}
		addMessage("Netscape package signing started ...");
		boolean resultados;
		try {
			resultados = GXutil.shellModal("sign.bat");
		} finally {
			// A batch file that cannot be deleted only produces a warning and does not stop the
			// method.
			if(!f.delete())
				addMessage("Warning : can't delete "+f.getName());
		}
		if (!resultados) {
			throw new IOException("Error running sign.bat");
		}
		if(!new File((String) getProperty("file-name")).exists())
			addMessage("Error: JAR file was not created");
		else	{
			// The temp dir is removed only when the JAR exists. Otherwise it is
			// left in place.
			removeTempDir();
			addMessage("Netscape package signing finished.");
		}
	}


}
