/*
 * Builds a Windows EXE package. pack first creates the file list, then composes a command line for
 * the configured jexegen tool. The command names the main object, binds to the target file and
 * passes the list file with an @ prefix. The copy step and the command are written to mspack.bat.
 * pack then copies _msexe.exe onto the target itself and runs the command string directly.
 */
package com.genexus.gx.deployment;

import com.genexus.GXutil;
import com.genexus.PrivateUtilities;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

class MicrosoftEXEPackageBuilder extends PackageBuilder {

	static final String JEXEGEN_PATH = "jexegen-path";
	static final String MAIN_OBJECT = "main-object";

	public void pack() throws IOException {

		createFileList();

		StringBuffer cmds = new StringBuffer();
		cmds.append("\"");
		cmds.append(getProperty(JEXEGEN_PATH));
		cmds.append("\"");
		cmds.append(" /MAIN:");
		cmds.append(getProperty(MAIN_OBJECT));
		cmds.append(" /NOLOGO");
		cmds.append(" /BINDTO:");
		cmds.append("\"" + getProperty("file-name") + "\"");
		cmds.append(" \"@"+tempFileName+"\"");

		File f = new File("mspack.bat");
		try {
			PrintWriter out = new PrintWriter(new FileWriter(f));
			out.println("copy _msexe.exe "+getProperty("file-name"));
			out.println(cmds);
			out.close();
		} catch (IOException e) {
			throw new IOException("Error while creating mspack.bat: " + e.getMessage());
		}
		
		addMessage("Started to build .EXE file ...");
		File f1=new File((String) getProperty("file-name"));
		// The old target is deleted before the stub is copied, so the existence check below cannot
		// pass on a leftover file.
		f1.delete();
		PrivateUtilities.copyFile(new File("_msexe.exe"),f1);
		
		boolean resultados = GXutil.shellModal(cmds.toString());
		if (!resultados) {
			throw new IOException("Error running mspack.bat");
		}
		// A missing EXE is only reported as a message, not thrown; only a failed shell run throws.
		if(!new File((String) getProperty("file-name")).exists())
			addMessage("Error: EXE file was not created");
		else
			addMessage("Microsoft EXE built.");
			
	}
}
