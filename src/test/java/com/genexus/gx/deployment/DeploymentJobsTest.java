package com.genexus.gx.deployment;

import static org.junit.Assert.*;

import com.genexus.platform.INativeFunctions;
import com.genexus.platform.NativeFunctions;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GXComboBox;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.awt.AWTListener;
import com.genexus.util.IniFile;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import javax.tools.ToolProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/**
 * The deployment jobs on the sample model (test resources sample-model: its ARI, sources,
 * client.cfg and deployment.ini). Each job runs as its launcher runs: in a JVM of its own in the
 * model directory, with that directory first on the class path, so that the tools read the
 * model's com/genexus/gx/deployment/client.cfg (package com.sample, generator 11, AWT). main()
 * below drives the windows there through their own controls; the tests check what the jobs
 * wrote. Needs a display (xvfb-run).
 */
public class DeploymentJobsTest
{
	/** The classes uorders reaches when no other location claims abackup. */
	static final String CLOSURE = "[com/sample/GXcfg.class, com/sample/abackup.class, com/sample/pprices.class, com/sample/subuorders01.class, com/sample/torders.class, com/sample/uorders.class]";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File model;

	/** The model (ARI beside it, classes compiled, an image) and the folder packages go to. */
	@Before
	public void sampleModel() throws Exception
	{
		Path from = Paths.get(getClass().getResource("/sample-model").toURI());
		try (Stream<Path> files = Files.walk(from))
		{
			for (Path p : (Iterable<Path>) files::iterator)
				Files.copy(p, tmp.getRoot().toPath().resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
		}
		model = new File(tmp.getRoot(), "model");
		List<String> javac = new ArrayList<String>(Arrays.asList("-d", model.getPath(), "-cp", System.getProperty("java.class.path")));
		for (File source : new File(model, "com/sample").listFiles((dir, name) -> name.endsWith(".java")))
			javac.add(source.getPath());
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])));
		for (int i = 6; i < javac.size(); i++)
			new File(javac.get(i)).delete();
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", new File(model, "logo.gif"));
		new File(tmp.getRoot(), "deploy").mkdir();
	}

	/**
	 * wdeployw: with nothing picked Next and Finish are off; the main picked, page 2 lists its
	 * class closure; an image and a class file are added and the transfer target chosen; Finish runs
	 * the Web Start processor, whose package holds exactly that and is copied. Through DeployWizE
	 * the choices load back; the image changed, a second build rewrites that entry only.
	 */
	@Test
	public void deploymentWizard() throws Exception
	{
		new File(tmp.getRoot(), "client").mkdir();
		String out = run("wizard");
		assertTrue(out, out.contains("objects: " + CLOSURE));
		assertEquals("[com/sample/GXcfg.class, com/sample/abackup.class, com/sample/logo.gif, com/sample/pprices.class, com/sample/subuextra01.class, com/sample/subuorders01.class, "
			+ "com/sample/torders.class, com/sample/uextra.class, com/sample/uorders.class]", entries(new File(model, "orders_GXWS.JAR")));
		assertTrue(new File(tmp.getRoot(), "client/orders/orders_GXWS.JAR").isFile());
		IniFile ini = new IniFile(new File(model, "deployment.ini").getPath());
		assertEquals("uorders [logo.gif] [com/sample/uextra.class] ../client", ini.getProperty("General", "SelectedMains0obj", "") + " " + ini.getPropertyList("<Client>", "ExtraBMP")
			+ " " + ini.getPropertyList("<Client>", "ExtraFile") + " " + ini.getProperty("<Client>", "TargetDir", ""));
		assertFalse("the copied image goes at exit", new File(model, "com/sample/logo.gif").exists());

		ImageIO.write(new BufferedImage(9, 9, BufferedImage.TYPE_INT_RGB), "gif", new File(model, "logo.gif"));
		out = run("wizardAgain");
		assertTrue(out, out.contains("selected: [uorders]") && out.contains("app: orders") && out.contains("9 files packed (1 updated)"));
		try (ZipFile jar = new ZipFile(new File(model, "orders_GXWS.JAR")))
		{
			assertEquals(9, ImageIO.read(jar.getInputStream(jar.getEntry("com/sample/logo.gif"))).getWidth());
		}
	}

	/**
	 * wwizard: a class missing from the closure is listed by werrorli, whose Cancel turns Next and
	 * Finish off. The JAR window with no locations chosen says so.
	 */
	@Test
	public void missingClassesAndNoLocations() throws Exception
	{
		new File(model, "com/sample/subuorders01.class").delete();
		String out = run("rules");
		assertTrue(out, out.contains("missing: Found 1 errors:") && out.contains("* 'com/sample/subuorders01'"));
		out = run("noLocations");
		assertTrue(out, out.contains("message: JAR Deployment has no Locations to deploy"));
	}

	/**
	 * wwizard with both locations and the JAR processor: each location's JAR holds its own closure
	 * (abackup stays with Server1) under a digest manifest; wtransfi copies the client's and sends
	 * Server1's to an FTP server; the choices load back into a new wizard.
	 */
	@Test
	public void advancedWizardJarsAndTransfer() throws Exception
	{
		UnixFakeFileSystem fs = new UnixFakeFileSystem();
		FakeFtpServer server = ftp(fs, "Server1");
		try
		{
			String out = run("advanced");
			String client = CLOSURE.replace("com/sample/abackup.class, ", "");
			assertTrue(out, out.contains("<Client>: " + client) && out.contains("Server1: [com/sample/abackup.class, com/sample/torders.class]"));
			assertEquals(client.replace("GXcfg.class, ", "GXcfg.class, com/sample/client.cfg, "), entries(new File(model, "client.jar")));
			try (JarFile jar = new JarFile(new File(model, "srv.jar")))
			{
				Attributes main = jar.getManifest().getMainAttributes();
				assertEquals("com.sample.abackup gxclassr.zip", main.getValue("Main-Class") + " " + main.getValue("Class-Path"));
				assertEquals("[com/sample/abackup.class, com/sample/torders.class]", new TreeSet<String>(jar.getManifest().getEntries().keySet()).toString());
			}
			assertTrue(new File(tmp.getRoot(), "deploy/client.jar").isFile());
			assertTrue(out, fs.isFile("/pub/srv.jar") && out.contains("226 Created file /pub/srv.jar"));
			out = run("advancedAgain");
			assertTrue(out, out.contains("locations: [<Client>, Server1] mains: [abackup, uorders] processors: [com.genexus.gx.deployment.userver]"));
		}
		finally
		{
			server.stop();
		}
	}

	/**
	 * wwizard with the WAR processor (Server1; WinForms leaves the client out): the .war holds the
	 * location's classes, client.cfg, a library, the runtime and an extra file, and its web.xml a
	 * servlet per main; it is copied to the target folder.
	 */
	@Test
	public void warDeployment() throws Exception
	{
		File libs = tmp.newFolder("libs");
		zip(new File(libs, "extra.jar"));
		zip(new File(model, "GXClassR.zip"));
		Files.writeString(new File(libs, "help.html").toPath(), "<html>help</html>");
		// The working directory's descriptor types: the shipped ones, the first with one EXTRA more.
		String types = new String(getClass().getResourceAsStream("/WARDeploymentDT.xml").readAllBytes(), "UTF-8");
		Files.writeString(new File(model, "WARDeploymentDT.xml").toPath(), types.replaceFirst("\t</Type>", "\t\t<EXTRA><![CDATA[<!-- B\u00e4ckup\n\\$\\$Keep \\$\\$ForEachMain{\\$\\$Other \\$\\$Main} -->]]></EXTRA>\n\t</Type>"));
		choose("Server1", "abackup", "uwardepl");
		String out = run("war", libs.getPath());
		assertTrue(out, out.contains("warnings: [General] Warning: Could not open '../MODEL.INI'"));
		File war = new File(model, "backup.war");
		assertEquals("[WEB-INF/classes/com/sample/abackup.class, WEB-INF/classes/com/sample/client.cfg, WEB-INF/classes/com/sample/torders.class, WEB-INF/lib/GXClassR.jar, "
			+ "WEB-INF/lib/extra.jar, WEB-INF/web.xml, help.html]", entries(war));
		try (ZipFile zip = new ZipFile(war))
		{
			String webXml = new String(zip.getInputStream(zip.getEntry("WEB-INF/web.xml")).readAllBytes());
			assertTrue(webXml, webXml.contains("<servlet><servlet-name>abackup</servlet-name><display-name>Back up orders</display-name><servlet-class>com.sample.abackup</servlet-class></servlet>")
				&& webXml.contains("<url-pattern>/servlet/com.sample.abackup</url-pattern>") && webXml.contains("<!DOCTYPE web-app PUBLIC")
				&& webXml.contains("<!-- B\u00e4ckup\n$$Keep $$Other abackup -->"));
		}
		assertTrue(new File(tmp.getRoot(), "deploy/backup.war").isFile());
	}

	/**
	 * wmsexe, as the wizard's processor: the main picked in its combo goes to the jexegen stand-in
	 * with the client's classes in the list file.
	 */
	@Test
	public void microsoftExe() throws Exception
	{
		Files.writeString(new File(model, "_msexe.exe").toPath(), "stub");
		choose("<Client>", "uorders", "umsexe");
		String out = run("msexe", new File("stubs/bin/jexegen").getAbsolutePath());
		assertTrue(out, out.contains("Microsoft EXE built."));
		String call = Files.readAllLines(new File(model, "jexegen.log").toPath()).get(0);
		assertTrue(call, call.matches("jexegen /MAIN:com\\.sample\\.uorders /NOLOGO /BINDTO:uorders\\.exe @\\d+\\.tmp"));
		List<String> list = Files.readAllLines(new File(model, call.substring(call.indexOf('@') + 1)).toPath());
		Collections.sort(list);
		assertEquals(CLOSURE.replace('/', '\\'), list.toString());
		assertTrue(new File(model, "uorders.exe").isFile());
	}

	/**
	 * wexport, from the Developer Menu: reorg.cfg gets the connection (user and password
	 * encrypted), and the JAR (its name typed without .jar) the reorganization's closure with it.
	 */
	@Test
	public void exportReorganization() throws Exception
	{
		String out = run("export");
		assertTrue(out, out.contains("message: The file was successfuly created."));
		assertEquals("[com/sample/GXcfg.class, com/sample/Reorganization.class, com/sample/reorg.cfg, com/sample/torders.class]", entries(new File(model, "myreorg.jar")));
		IniFile cfg = new IniFile(new File(model, "com/sample/reorg.cfg").getPath());
		assertEquals(Arrays.asList("org.postgresql.Driver", "jdbc:postgresql://localhost/sample", "gx", "secret"), Arrays.asList(cfg.getProperty("Sample|DEFAULT", "JDBC_DRIVER", ""),
			cfg.getProperty("Sample|DEFAULT", "DB_URL", ""), cfg.getPropertyEncrypted("Sample|DEFAULT", "USER_ID", ""), cfg.getPropertyEncrypted("Sample|DEFAULT", "USER_PASSWORD", "")));
		assertNotEquals("gx", cfg.getProperty("Sample|DEFAULT", "USER_ID", ""));
	}

	/**
	 * Web Start, the wizard's processor for a two-tier WinForms model, with a dependency and a CD
	 * setup: a package without CHECKSUM.INF is put aside as .bad and rebuilt; the package, the
	 * JNLPs, the pages and FILES.INI are copied, and the dependency is rebuilt beside the model
	 * under the version its manifest gives. Sent again by FTP with one class changed, only that
	 * class is repacked and the dependency is left as it was.
	 */
	@Test
	public void webStart() throws Exception
	{
		File libs = tmp.newFolder("libs"), deploy = new File(tmp.getRoot(), "deploy"), cd = new File(tmp.getRoot(), "cd");
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
		manifest.getMainAttributes().putValue("Specification-Version", "2.1");
		new JarOutputStream(new FileOutputStream(new File(libs, "dep.jar")), manifest).close();
		for (String name : new String[] {"gxclassp.jar", "GXWS.jar", "GXWS-Launcher.jar", "GXWS-Launcher.cab", "Setup.exe", "orders_GXWS.JAR"})
			zip(new File(model, name));
		choose("<Client>", "uorders", "ugxwsset");
		String out = run("webStart", libs.getPath());
		assertTrue(out, new File(model, "orders_GXWS.bad").isFile() && entries(new File(model, "orders_GXWS.JAR")).equals(CLOSURE));
		assertEquals(out, "[FILES.INI, GXWS-Launcher.cab, GXWS-Launcher.jar, GXWS.jar, GXWS.jar.JNLP, dep.jar, gxclassp.jar, orders, orders-uorders.HTML, orders.HTML, orders.JNLP]",
			new TreeSet<String>(Arrays.asList(deploy.list())).toString());
		String jnlp = text(deploy, "orders.JNLP");
		assertTrue(jnlp, jnlp.contains("<jar href=\"orders/orders_GXWS.JAR\" kind=\"main\" versioning=\"JAR\" version=\"1.0\"/>")
			&& jnlp.contains("<jar href=\"./dep.jar\" versioning=\"JAR\" version=\"2.1\" exactVersion=\"true\"/>"));
		assertTrue(text(deploy, "GXWS.jar.JNLP").contains("version=\"" + com.genexus.Version.getFullVersion() + "\""));
		assertEquals("1.0.0.2;1.0;;;orders", new IniFile(new File(deploy, "FILES.INI").getPath()).getProperty("Applications", "orders", ""));
		assertTrue(text(deploy, "orders-uorders.HTML").contains("mainName VALUE=\\\"com/sample/uorders\\\""));
		assertTrue(new File(deploy, "orders/orders_GXWS.JAR").isFile() && new File(cd, "Setup.exe").isFile() && new File(cd, "orders/orders_GXWS.JAR").isFile());
		assertTrue(text(cd, "setup.inf").contains("AppURL= http://localhost/apps") && text(cd, "orders.JNLP").contains("<property name=\"ServerAppName\" value=\"apps/orders\"/>"));
		assertTrue(text(model, "GXWSD.log").contains("Main Icon 'orders.ico' defined for Main 'uorders' was not found"));
		checksummed(new File(cd, "dep.jar"));

		UnixFakeFileSystem fs = new UnixFakeFileSystem();
		FakeFtpServer server = ftp(fs, "<Client>");
		try
		{
			File source = new File(tmp.getRoot(), "GXcfg.java");
			Files.writeString(source.toPath(), "package com.sample; public final class GXcfg { int changed; }");
			assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", model.getPath(), source.getPath()));
			out = run("wizardAgain");
			assertTrue(out, out.contains("No changes detected in " + new File(libs, "dep.jar")) && out.contains("com/sample/GXcfg.class updated") && out.contains("6 files packed (1 updated)"));
			assertTrue(fs.isFile("/pub/orders/orders_GXWS.JAR") && fs.isFile("/pub/orders.JNLP") && fs.isFile("/pub/orders-uorders.HTML") && fs.isFile("/pub/dep.jar") && fs.isFile("/pub/FILES.INI"));
			checksummed(new File(cd, "dep.jar"));
		}
		finally
		{
			server.stop();
		}
	}

	/**
	 * Browser deployment from the wizard: the page of the main from deployment.htm, the plug-in JAR
	 * signed by the signtool stand-in, and the CAB with its .osd (a dependency on a cabinet whose
	 * .osd get_cab_information reads) and, with DCOM, the .inf and _dcomset.exe, checked by the
	 * signcode stand-in; all are copied. get_cab_information reads the CAB back, and cabextract
	 * extracts it.
	 */
	@Test
	public void browserDeployment() throws Exception
	{
		File certs = tmp.newFolder("certs"), deploy = new File(tmp.getRoot(), "deploy"), out = tmp.newFolder("out");
		Files.writeString(new File(certs, "cert7.db").toPath(), "");
		Files.writeString(new File(certs, "dep.osd").toPath(), "<SOFTPKG NAME=\"Dep\" VERSION=\"2,0,0,0\">\r\n</SOFTPKG>\r\n");
		assertEquals(0, new ProcessBuilder("gcab", "-cz", "dep.cab", "dep.osd").directory(certs).start().waitFor());
		for (String name : new String[] {"_dcomset.exe", "gxclassm.cab", "gxclassp.jar"})
			zip(new File(model, name));
		choose("<Client>", "uorders", "ubrowser");
		String log = run("browser", new File("stubs/bin").getAbsolutePath(), certs.getPath());
		assertTrue(log, log.contains("cab: orders 1,0,0,7"));
		assertEquals("[client.cab, client.cfg, client.jar, dep.cab, gxclassm.cab, gxclassp.jar, uorders.html]", new TreeSet<String>(Arrays.asList(deploy.list())).toString());
		assertTrue(text(deploy, "uorders.html").contains("CODE=\"com.sample.worders.class\" CACHE_ARCHIVE=\"gxclassp.jar, client.jar\" CACHE_VERSION=\"7.5.0.666, 1.0.0.7\""));
		assertEquals(CLOSURE, entries(new File(deploy, "client.jar")));
		assertEquals("signcode -j javasign.dll -jp mediumX -spc my.spc -v my.pvk -n orders client.cab", text(model, "signcode.log").trim());
		assertEquals(0, new ProcessBuilder("cabextract", "-q", "-d", out.getPath(), new File(deploy, "client.cab").getPath()).inheritIO().start().waitFor());
		assertTrue(new File(out, "_dcomset.exe").isFile() && new File(out, "com/sample/subuorders01.class").isFile());
		String osd = text(out, "orders.osd");
		assertTrue(osd, osd.contains("<SOFTPKG NAME=\"Dep\" VERSION=\"2,0,0,0\">") && osd.contains("<CODEBASE HREF=\"http:dep.cab\"/>") && osd.contains("<CODEBASE FILENAME=\"orders.inf\" />"));
		assertTrue(text(out, "orders.inf").startsWith("[hook1]\r\nrun=%EXTRACT_DIR%\\_dcomset.exe 1 0 0 "));
	}

	/**
	 * CAB2JAR, as Web Start calls it for gxclassm.cab (through INativeFunctions): see cabToJar.
	 */
	@Test
	public void cabToJar() throws Exception
	{
		String out = run("cabToJar");
		assertTrue(out, out.contains("2 files packed (2 updated)") && out.contains("2 files packed (1 updated)"));
	}

	/** An FTP server with a folder /pub, where the location's transfer goes. */
	private FakeFtpServer ftp(UnixFakeFileSystem fs, String location)
	{
		FakeFtpServer server = new FakeFtpServer();
		server.setServerControlPort(0);
		server.addUserAccount(new UserAccount("deploy", "secret", "/"));
		fs.add(new DirectoryEntry("/pub"));
		server.setFileSystem(fs);
		server.start();
		IniFile ini = new IniFile(new File(model, "deployment.ini").getPath());
		TransferOptions to = new TransferOptions(ini, location);
		to.setTransferType("F");
		to.setTargetDir("/pub");
		to.setFTPHost("localhost:" + server.getServerControlPort());
		to.setFTPUser("deploy");
		to.setFTPPassword("secret");
		to.saveINI();
		ini.save();
		return server;
	}

	/** The wizard's saved choices: one location, one main, one output processor. */
	private void choose(String location, String main, String processor)
	{
		IniFile ini = new IniFile(new File(model, "deployment.ini").getPath());
		ini.setProperty("General", "SelectedLocations0obj", location);
		ini.setProperty("General", "SelectedMains0obj", main);
		ini.setProperty("General", "SelecOutputProcessors0obj", "com.genexus.gx.deployment." + processor);
		ini.save();
	}

	private static void zip(File file) throws Exception
	{
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file)))
		{
			out.putNextEntry(new ZipEntry("readme.txt"));
		}
	}

	private static String text(File dir, String name) throws Exception
	{
		return Files.readString(new File(dir, name).toPath());
	}

	/** A dependency published as the versioned copy that the build made, not as its source. */
	private static void checksummed(File jar) throws Exception
	{
		try (ZipFile zip = new ZipFile(jar))
		{
			assertNotNull(jar + " is the source", zip.getEntry("META-INF/CHECKSUM.INF"));
		}
	}

	/** The files in a zip, META-INF aside. */
	private static String entries(File zip) throws Exception
	{
		TreeSet<String> names = new TreeSet<String>();
		try (ZipFile file = new ZipFile(zip))
		{
			for (Enumeration e = file.entries(); e.hasMoreElements(); )
			{
				String name = ((ZipEntry) e.nextElement()).getName();
				if (!name.endsWith("/") && !name.startsWith("META-INF/"))
					names.add(name);
			}
		}
		return names.toString();
	}

	/** Runs a scenario of main() in the model directory; it must be driven to its end. */
	private String run(String... scenario) throws Exception
	{
		List<String> cmd = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
			model + File.pathSeparator + System.getProperty("java.class.path"), "-Dsun.awt.disableGtkFileDialogs=true", DeploymentJobsTest.class.getName()));
		cmd.addAll(Arrays.asList(scenario));
		File log = new File(tmp.getRoot(), scenario[0] + ".log");
		Process p = new ProcessBuilder(cmd).directory(model).redirectErrorStream(true).redirectOutput(log).start();
		boolean ended = p.waitFor(90, TimeUnit.SECONDS);
		if (!ended)
		{
			// A thread dump into the log, to show where it hangs
			new ProcessBuilder("kill", "-QUIT", "" + p.pid()).start().waitFor();
			Thread.sleep(2000);
			p.destroyForcibly().waitFor();
		}
		String out = new String(Files.readAllBytes(log.toPath()));
		assertTrue(out, ended && p.exitValue() == 0 && out.contains("driven: " + scenario[0]));
		return out;
	}

	// The driver, in the job's JVM.

	public static void main(String[] args)
	{
		try
		{
			// Mouse events get their class ready before a window shows: the toolkit's thread,
			// making the first one under its lock, would otherwise deadlock with a click.
			new MouseEvent(new Button(), MouseEvent.MOUSE_MOVED, 0, 0, 0, 0, 0, false);
			DeploymentJobsTest.class.getDeclaredMethod(args[0], String[].class).invoke(null, (Object) args);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			Runtime.getRuntime().halt(1);
		}
	}

	static void wizard(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.wdeployw");
		udeployw w = panel(udeployw.class);
		assertEquals(0, w.bttBnext.getGXEnabled() + w.bttBfinish.getGXEnabled());
		select(w.lstAvailmains, "uorders");
		click(w.bttbtt8);
		click(w.bttBnext);
		System.out.println("objects: " + keys(w.lstObjects));
		click(w.bttAddimages);
		choose(".", "logo.gif");
		click(w.bttbtt16);
		choose("com/sample", "uextra.class");
		click(w.bttBnext);
		type(w.edtTargetdir, "../client");
		click(w.bttBfinish);
		ugxwsset g = panel(ugxwsset.class);
		type(g.edtAppname, "orders");
		click(g.bttBuild);
		messages();
		done(args, g.bttExit);
	}

	static void wizardAgain(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.DeployWizE");
		udeployw w = panel(udeployw.class);
		System.out.println("selected: " + keys(w.lstSelecmains));
		click(w.bttBfinish);
		ugxwsset g = panel(ugxwsset.class);
		System.out.println("app: " + g.edtAppname.getValue());
		click(g.bttBuild);
		messages();
		System.out.println(g.edtMessages.getValue());
		done(args, g.bttExit);
	}

	static void rules(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.wwizard");
		uwizard w = panel(uwizard.class);
		select(w.lstAvaillocat, "<Client>");
		click(w.bttbtt11);
		select(w.lstAvailmains, "uorders");
		click(w.bttbtt13);
		click(w.bttBnext);
		werrorli e = panel(werrorli.class);
		System.out.println("missing: " + e.edtErrores.getValue().trim());
		click(e.bttBtn_cancel);
		assertEquals(0, w.bttBnext.getGXEnabled() + w.bttBfinish.getGXEnabled());
		assertEquals(1, w.bttBprev.getGXEnabled());
		done(args, w.bttbtt52);
	}

	static void noLocations(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.wserver");
		messages();
		done(args, panel(userver.class).bttbtt8);
	}

	static void advanced(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.wwizard");
		uwizard w = panel(uwizard.class);
		select(w.lstAvaillocat, "<Client>");
		click(w.bttbtt11);
		select(w.lstAvaillocat, "Server1");
		click(w.bttbtt11);
		select(w.lstAvailmains, "abackup");
		click(w.bttbtt13);
		select(w.lstAvailmains, "uorders");
		click(w.bttbtt13);
		click(w.bttBnext);
		System.out.println("<Client>: " + keys(w.lstObjects));
		select(w.cmbLocation, "Server1");
		System.out.println("Server1: " + keys(w.lstObjects));
		click(w.bttBnext);
		click(w.bttBnext);
		select(w.lstOutputproc, "JAR");
		click(w.bttbtt49);
		click(w.bttBfinish);
		userver u = panel(userver.class);
		select(u.lstLocation, "<Client>");
		click(u.bttbtt6);
		select(u.lstLocation, "Server1");
		click(u.bttbtt6);
		check(u.chkInccfg);
		click(u.bttbtt2);
		wtransfi t = panel(wtransfi.class);
		click(t.bttbtt4);
		select(t.cmbLocation, "Server1");
		click(t.bttbtt4);
		System.out.println("ftp: " + t.edtDisplay.getValue());
		done(args, t.bttbtt12);
	}

	static void advancedAgain(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.wwizard");
		uwizard w = panel(uwizard.class);
		System.out.println("locations: " + keys(w.lstSeleclocat) + " mains: " + keys(w.lstSelecmains) + " processors: " + keys(w.lstSeloutputp));
		done(args, w.bttbtt52);
	}

	static void war(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.wwizard");
		click(panel(uwizard.class).bttBfinish);
		uwardepl u = panel(uwardepl.class);
		type(u.edtServletcontainername, "backup");
		click(u.bttBns8);
		choose(args[1], "extra.jar");
		click(u.bttAddfiles);
		choose(args[1], "help.html");
		click(u.bttBtnbuild);
		wwarning warning = panel(wwarning.class);
		System.out.println("warnings: " + warning.edtErrores.getValue().trim());
		click(warning.bttBtn_enter);
		done(args, u.bttbtt3);
	}

	static void msexe(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.wwizard");
		click(panel(uwizard.class).bttBfinish);
		umsexe u = panel(umsexe.class);
		type(u.edtPath, args[1]);
		select(u.cmbMain, "uorders");
		click(u.bttbtt2);
		System.out.println(u.edtMensaje.getValue());
		done(args, u.bttbtt3);
	}

	static void export(String[] args) throws Exception
	{
		start("com.genexus.developermenu", "com.sample");
		udevelop menu = panel(udevelop.class);
		menu(menu, "Export Reorganization");
		wexport x = panel(wexport.class);
		type(x.edtFilename, "myreorg");
		type(x.edtUrl, "jdbc:postgresql://localhost/sample");
		type(x.edtDriver, "org.postgresql.Driver");
		type(x.edtUser, "gx");
		type(x.edtPassword, "secret");
		click(x.bttbtt4);
		messages();
		System.out.println("driven: " + args[0]);
		menu(menu, "Exit");
		ended();
	}

	static void webStart(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.wdeployw");
		click(panel(udeployw.class).bttBfinish);
		ugxwsset g = panel(ugxwsset.class);
		type(g.edtAppname, "orders");
		type(g.edtVersion, "1.0");
		check(g.chkIncdeps);
		click(g.bttAdddep);
		choose(args[1], "dep.jar");
		check(g.chkCdsetup);
		type(g.edtCdtarget, "../cd");
		type(g.edtCdappurl, "http://localhost/apps");
		click(g.bttBuild);
		messages();
		done(args, g.bttExit);
	}

	static void browser(String[] args) throws Exception
	{
		start("com.genexus.gx.deployment.wwizard");
		click(panel(uwizard.class).bttBfinish);
		ubrowser b = panel(ubrowser.class);
		check(b.chkMicrosoft);
		type(b.edtCredential, "my.spc");
		type(b.edtClave, "my.pvk");
		type(b.edtSigncode, args[1] + "/signcode");
		select(b.cmbSecurity, "Medium");
		check(b.chkGxclasses);
		check(b.chkInscab);
		click(b.bttBms0);
		choose(args[2], "dep.cab");
		click(b.bttDcom);
		wdcom d = panel(wdcom.class);
		check(d.chkDcomconfig);
		check(d.chkTcp);
		click(d.bttbtt2);
		click(b.bttProximo);
		check(b.chkPlugin);
		check(b.chkGxclsns);
		select(b.cmbKsign, "Use Netscape");
		type(b.edtProfile, args[2] + "/cert7.db");
		type(b.edtPassword, "secret");
		type(b.edtCertificad, "mycert");
		type(b.edtSigntool, args[1] + "/signtool");
		click(b.bttProximo);
		type(b.edtLibname, "orders");
		type(b.edtVersionmaj, "1");
		type(b.edtVersionbld, "7");
		click(b.bttProximo);
		click(b.bttProximo);
		wtransfi t = panel(wtransfi.class);
		click(t.bttbtt4);
		get_cab_information cab = new get_cab_information("client.cab");
		System.out.println("cab: " + cab.cabpkg + " " + cab.cabversion);
		done(args, t.bttbtt12);
	}

	/**
	 * In the model directory, where CAB2JAR keeps its temporary file: the cabinet's files go to the
	 * jar with their CRCs in CHECKSUM.INF, the excluded one aside; the same cabinet leaves the jar
	 * untouched; of two files, the changed one alone is rewritten.
	 */
	static void cabToJar(String[] args) throws Exception
	{
		new File("a").mkdir();
		Files.writeString(Paths.get("a/A.class"), "one");
		Files.writeString(Paths.get("a/B.class"), "two");
		Files.writeString(Paths.get("gxjava.inf"), "[inf]");
		Vector files = new Vector(Arrays.asList("a\\A.class", "a\\B.class", "gxjava.inf"));
		String[] excludes = {"gxjava.inf", "gxjava.osd"};
		INativeFunctions cab2jar = NativeFunctions.getInstance();
		new Cab(files, "gxclassm.cab").create();
		cab2jar.CAB2JAR("gxclassc.jar", "gxclassm.cab", DeploymentJARUpdate.getManifest("7.5", null, null, null, null, null), excludes);
		File jar = new File("gxclassc.jar");
		assertEquals("[a/A.class, a/B.class] 7.5", entries(jar) + " " + DeploymentJARUpdate.getJARVersion("gxclassc.jar"));
		try (ZipFile zip = new ZipFile(jar))
		{
			String checksums = new String(zip.getInputStream(zip.getEntry("META-INF/CHECKSUM.INF")).readAllBytes());
			CRC32 crc = new CRC32();
			crc.update("two".getBytes());
			assertTrue(checksums, checksums.contains("a/B.class: " + crc.getValue() + "\r\n") && !checksums.contains("gxjava"));
		}
		jar.setLastModified(0);
		cab2jar.CAB2JAR("gxclassc.jar", "gxclassm.cab", null, excludes);
		assertEquals(0, jar.lastModified());
		Files.writeString(Paths.get("a/B.class"), "three");
		new Cab(files, "gxclassm.cab").create();
		cab2jar.CAB2JAR("gxclassc.jar", "gxclassm.cab", null, excludes);
		try (ZipFile zip = new ZipFile(jar))
		{
			assertEquals("three", new String(zip.getInputStream(zip.getEntry("a/B.class")).readAllBytes()));
		}
		System.out.println("driven: " + args[0]);
	}

	static Thread program;

	/** Runs a program's main on a thread of its own, as the launcher's command line would. */
	static void start(String name, String... args)
	{
		program = new Thread(() ->
		{
			try
			{
				Class.forName(name).getMethod("main", String[].class).invoke(null, (Object) args);
			}
			catch (Throwable e)
			{
				e.printStackTrace();
				Runtime.getRuntime().halt(2);
			}
		});
		program.start();
	}

	/**
	 * Says the scenario went through, then presses the button that ends the program, which must
	 * end (a launcher that is an applet returns from main; the others end the process).
	 */
	static void done(String[] args, IGXButton exit) throws Exception
	{
		System.out.println("driven: " + args[0]);
		click(exit);
		ended();
	}

	static void ended() throws Exception
	{
		program.join(30000);
		System.exit(program.isAlive() ? 3 : 0);
	}

	static void waitFor(String what, BooleanSupplier condition) throws Exception
	{
		long end = System.currentTimeMillis() + 30000;
		while (!onEventThread(condition))
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(50);
		}
	}

	static boolean onEventThread(BooleanSupplier condition) throws Exception
	{
		boolean[] result = {false};
		EventQueue.invokeAndWait(() -> result[0] = condition.getAsBoolean());
		return result[0];
	}

	/** Lets the events posted so far, and those they post, run. */
	static void sync() throws Exception
	{
		for (int i = 0; i < 4; i++)
			EventQueue.invokeAndWait(() -> {});
	}

	/** The workpanel of the given class whose window shows. */
	static <T> T panel(Class<T> type) throws Exception
	{
		Object[] found = {null};
		waitFor(type.getSimpleName(), () ->
		{
			for (Window window : Window.getWindows())
				for (WindowListener l : window.isShowing() ? window.getWindowListeners() : new WindowListener[0])
					if (l instanceof AWTListener && type.isInstance(found[0] = field(l, "listener")))
						return true;
			return false;
		});
		sync();
		return type.cast(found[0]);
	}

	static Object field(Object o, String name)
	{
		try
		{
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	/** A click as the mouse gives it, which workpanels act on, and the button's action. */
	static void click(IGXButton button) throws Exception
	{
		Button b = (Button) button.getUIPeer();
		EventQueue.invokeLater(() ->
		{
			b.requestFocus();
			b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1));
		});
		press(b);
	}

	static void press(Button b) throws Exception
	{
		EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
		sync();
	}

	static void type(GUIObject edit, String text) throws Exception
	{
		EventQueue.invokeAndWait(() -> ((TextComponent) edit.getUIPeer()).setText(text));
	}

	static void check(GUIObject box) throws Exception
	{
		Checkbox c = (Checkbox) box.getUIPeer();
		EventQueue.invokeAndWait(() ->
		{
			c.setState(true);
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
		});
		sync();
	}

	/** Picks the item whose text starts so, in a list or a combo, as a click on it would. */
	static void select(GUIObject control, String text) throws Exception
	{
		Component c = (Component) control.getUIPeer();
		EventQueue.invokeAndWait(() ->
		{
			String[] items = c instanceof Choice ? new String[((Choice) c).getItemCount()] : ((java.awt.List) c).getItems();
			for (int i = 0; i < items.length; i++)
			{
				String item = c instanceof Choice ? ((Choice) c).getItem(i) : items[i];
				if (item.startsWith(text))
				{
					if (c instanceof Choice)
						((Choice) c).select(i);
					else
						((java.awt.List) c).select(i);
					c.dispatchEvent(new ItemEvent((java.awt.ItemSelectable) c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
					return;
				}
			}
			throw new AssertionError(text + " not in " + Arrays.asList(items));
		});
		sync();
	}

	static List<String> keys(GUIObject list)
	{
		List<String> keys = new ArrayList<String>();
		for (Enumeration e = ((GXComboBox) list.getGXComponent()).getKeys(); e.hasMoreElements(); )
			keys.add(((String) e.nextElement()).trim());
		Collections.sort(keys);
		return keys;
	}

	/** Chooses a file in the file dialog that shows (the AWT one, not GTK's). */
	static void choose(String folder, String name) throws Exception
	{
		FileDialog[] dialog = {null};
		waitFor("a file dialog", () ->
		{
			for (Window window : Window.getWindows())
				if (window instanceof FileDialog && window.isShowing())
					dialog[0] = (FileDialog) window;
			return dialog[0] != null;
		});
		EventQueue.invokeAndWait(() -> dialog[0].setDirectory(new File(folder).getAbsolutePath()));
		java.awt.List[] files = {null};
		waitFor(name + " listed", () ->
		{
			for (Component c : components(dialog[0]))
				if (c instanceof java.awt.List && Arrays.asList(((java.awt.List) c).getItems()).contains(name))
					files[0] = (java.awt.List) c;
			return files[0] != null;
		});
		// A double click on the file
		EventQueue.invokeLater(() ->
		{
			files[0].select(Arrays.asList(files[0].getItems()).indexOf(name));
			files[0].dispatchEvent(new ActionEvent(files[0], ActionEvent.ACTION_PERFORMED, name));
		});
		waitFor("the file dialog to close", () -> !dialog[0].isShowing());
		sync();
	}

	/** Reads and closes the message boxes a handler shows, until it has ended. */
	static void messages() throws Exception
	{
		for (Dialog box; (box = message()) != null; )
		{
			List<Component> parts = components(box);
			for (Component c : parts)
				if (c instanceof Label)
					System.out.println("message: " + ((Label) c).getText());
			for (Component c : parts)
				if (c instanceof Button)
				{
					press((Button) c);
					break;
				}
		}
	}

	static Dialog message() throws Exception
	{
		Dialog[] box = {null};
		for (int i = 0; i < 20 && box[0] == null; i++)
		{
			sync();
			EventQueue.invokeAndWait(() ->
			{
				for (Window window : Window.getWindows())
					if (window instanceof Dialog && !(window instanceof FileDialog) && window.isShowing())
						box[0] = (Dialog) window;
			});
			Thread.sleep(50);
		}
		return box[0];
	}

	static List<Component> components(Container c)
	{
		List<Component> all = new ArrayList<Component>();
		for (Component child : c.getComponents())
		{
			all.add(child);
			if (child instanceof Container)
				all.addAll(components((Container) child));
		}
		return all;
	}

	/** Picks a menu item of the panel's window by its label. */
	static void menu(Object workpanel, String label) throws Exception
	{
		MenuBar bar = ((Frame) ((com.genexus.ui.GXWorkpanel) workpanel).getFrame().getUIPeer()).getMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++)
		{
			Menu menu = bar.getMenu(i);
			for (int j = 0; j < menu.getItemCount(); j++)
				if (menu.getItem(j).getLabel().equals(label))
				{
					java.awt.MenuItem item = menu.getItem(j);
					EventQueue.invokeLater(() -> item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label)));
					sync();
					return;
				}
		}
		throw new AssertionError("no menu item " + label);
	}
}
