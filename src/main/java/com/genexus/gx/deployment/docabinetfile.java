/*
 * Builds a signed cabinet package for the browser client. make reads the class list and the
 * dependency cabinets from a list control, then calls createINFFile (only when the native flag is
 * set), CreateCab and firma, in that order. CreateCab has creaosd write a <name>.osd descriptor,
 * packs it with the classes into the cabinet, and then deletes the descriptor. firma signs the
 * finished cabinet by running an external program and can also timestamp it. Progress and errors
 * go through addMessage into a text control, or to standard error when there is no control.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.Version;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GXEdit;
import com.genexus.ui.GXListBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class docabinetfile
{
	/**
	 * message and execute read entries from the start and stop at the end or at the first null
	 * entry.
	 */
	private static Vector output = new Vector();
	/**
	 * Carriage return plus line feed, which addMessage uses to start each message on a new line in
	 * the text control.
	 */
	private static final String CRLF= (new StringBuffer()).append(GXutil.chr((short)13)).append(GXutil.chr((short)10)).toString();

	/**
	 * Each entry is added to the list box at its own index; the cast fails if ctrl1 does not wrap
	 * a GXListBox.
	 */
	public static void message(GUIObject ctrl1) {GXListBox ctrl = (GXListBox) ctrl1.getGXComponent();
	for (int i=0;i<output.size() && output.elementAt(i) != null ;i++) ctrl.addItem(i,output.elementAt(i).toString());}

	public static void execute(String p0[]) {

	// p0 is a one-element in/out array: each entry is appended to p0[0] after its own CRLF, so the
	// added text starts with a line break.
	for (int i=0;i<output.size() && output.elementAt(i) != null ;i++) p0[0]=p0[0]+(new StringBuffer()).append(GXutil.chr((short)13)).append(GXutil.chr((short)10)).append(output.elementAt(i).toString()).toString();}


	
public docabinetfile(int remoteHandle)
  {}

	/**
	 * Byte options count as set when non-zero, except that creaosd acts on brverificacabinets and
	 * brverificagen only when they are exactly 1.
	 */
	public static void make(GUIObject ctrl1 ,java.util.Vector modules , GUIObject ctrl2 , String p3 , String p4 ,
						String palabraclave , String cabfilename , 
						byte brmajver , byte brminver , byte brbuild , short brdel , String brlocate , String brproduct ,
						byte brverificacabinets , byte brverificagen , String brverificaruta ,
						byte brtimestamp , byte brcompile , byte inivalue , byte inivalue2 , byte inivalue3 , int icontype , String p24) {
	int i;
	Vector cabObjects = null;
	GXEdit ctrl = (GXEdit) ctrl1.getGXComponent();
	GXListBox dependencias = (GXListBox) ctrl2.getGXComponent();
	
	///Parametros sobre el cab:
	String parameter1 = LocationClasses.getClientLocation().getLocationFileName() + ".cab";
	String parameter2 = p3;
	String parameter3 = p4 ;
	String parameter4 = palabraclave;
	String parameter5 = cabfilename; //Nombre del Cab con el que provee el browser
	byte majVer = brmajver;
	byte minVer = brminver;
	byte build = brbuild;
	short revision = brdel;
	String signCodePath = brlocate;
	String security = brproduct;
	byte   browser = brverificacabinets;
	byte   java = brverificagen;
	String javalocation = brverificaruta;
	byte   timestamp = brtimestamp;
	byte   addnative = brcompile;
	byte   ini1 = inivalue;
	byte   ini2 = inivalue2;
	byte   ini3 = inivalue3;
	int    hook = icontype;
	String param1 = p24;

	// cabObjects lists the class files to pack; if it cannot be loaded, the error is shown and
	// nothing is built.
	try {
			cabObjects = LocationClasses.getBrowserClasses();
	} catch (LoadException e) {
		addMessage(ctrl, e.getMessage());
		return;
		}
	
	String[] nombresdearchivos;
	nombresdearchivos = new String[cabObjects.size()];
	for (i=0;i<cabObjects.size();i++)
	{
	// Slashes become backslashes, so "com/gx/A.class" becomes "com\gx\A.class"; CreateCab later
	// works only on dots.
	nombresdearchivos[i]=cabObjects.elementAt(i).toString().replace('/','\\');
	}
	Vector deps = new Vector();
	// The list box keys are the paths of the dependency cabinets, which creaosd opens to read each
	// package name and version.
	Enumeration llaves = dependencias.getKeys();
	while (llaves.hasMoreElements())
		deps.addElement(llaves.nextElement());

	// The INF must exist before CreateCab runs, because native mode packs <cabfilename>.inf; both
	// steps use parameter5 as the base name, so the names match.
	if (addnative != 0)
		createINFFile(ctrl, ini1 != 0, ini2 != 0, ini3 != 0, hook, param1, parameter5);
	
	
	// parameter1, the client location file name plus ".cab", is where the cabinet is written and
	// the file that firma signs; parameter5 names the package in the OSD and for the signer.
	CreateCab(ctrl, nombresdearchivos, cabObjects.size() , parameter1 , parameter5
            , majVer , minVer , build , revision
            , browser , java , deps , javalocation, addnative != 0);
	firma ( ctrl, parameter2 , parameter3 , parameter4 , parameter1 , parameter5, signCodePath, security, 
            timestamp , addnative != 0 );
	}

	/**
	 * The version string joins the four numbers with commas, so 1, 2, 0, 15 gives "1,2,0,15" for
	 * the OSD.
	 */
	private static void CreateCab(GXEdit ctrl, String[] nombresdearchivos, int cantarchivos , String rutacabtodo , 
            String cabbase , byte majver , byte minver , byte build , short delver , byte browserCabs , 
            byte genruntime , Vector depsArray ,	String location, boolean isNative) {

	Vector archivosparacompactar = new Vector();
	String archivoactual;
	int i=0;
	boolean sepunto;
	String nombreruta;
	creaosd(ctrl, cabbase , (new StringBuffer()).append(majver).append(",").append(minver).append(",").append(build).append(",").append(delver).toString(),
            depsArray, browserCabs , genruntime , location, isNative);
	String archivoosd = (new StringBuffer()).append(cabbase).append(".osd").toString();
	// Native packages also carry the INF written by createINFFile and the _dcomset.exe that its
	// setup hook runs.
	if (isNative)
	{
		archivoactual = (new StringBuffer()).append(cabbase).append(".inf").toString();
		archivosparacompactar.addElement(archivoactual);
		archivoactual = "_dcomset.exe";
		archivosparacompactar.addElement(archivoactual);
	}
	// The OSD always comes after any native files and before the class files.
	archivosparacompactar.addElement(archivoosd);
	for (i=0; i<cantarchivos;i++) 
	{
		archivoactual=nombresdearchivos[i];
		sepunto=true;
		nombreruta="";
		// Every dot except the last one becomes a directory separator
		while (archivoactual.indexOf('.') != archivoactual.lastIndexOf('.'))
		{
			nombreruta=(new StringBuffer()).append(nombreruta).append(archivoactual.substring(0,archivoactual.indexOf('.'))).append("\\").toString();
			archivoactual=archivoactual.substring(archivoactual.indexOf('.')+1 ,archivoactual.length());
			sepunto=false;
		}
		// sepunto only records whether the loop ran, so names with one dot or none are added
		// unchanged.
		if (sepunto==false) archivoactual =(new StringBuffer()).append(nombreruta).append(archivoactual).toString();			
		archivosparacompactar.addElement(archivoactual);
	}			
	// A failure to build the cabinet is only reported; the OSD is still deleted, and make goes on
	// to firma.
	try {
		Cab cabinet = new Cab(archivosparacompactar, rutacabtodo);
		cabinet.create();
	}
	catch (IOException e){addMessage(ctrl, e.getMessage());}
	File data = new File(archivoosd);
	if (!data.delete()) addMessage(ctrl, "Error deleting OSD file : "+archivoosd);
	}


	/**
	 * The value in signCodePath is the first, quoted token of the command line, so it is the program
	 * that gets run.
	 */
	private static void firma ( GXEdit ctrl, String rutaarchivopfx, String rutaclavep12 , 
            String contrasenia , String parameter1 , String parameter5 ,
            String signCodePath, String security, byte timestamp , boolean isNative )
	{
	// firmo drops to 0 when the signing command fails, and that skips the timestamp step.
	int firmo=1;
	boolean timestamped=false;
	StringBuffer line2 = new StringBuffer();
	// The -jp value gets an "X" suffix for native packages, so security "S" becomes "SX".
	line2.append("\"").append(signCodePath).append("\"").append(" -j javasign.dll -jp ")
		.append((new StringBuffer()).append(security).append(isNative ? "X" : "").toString()).append(" ")
		.append("-spc \"").append(rutaarchivopfx).append("\" ");
	// A blank password selects -v with the key file path; otherwise the trimmed password is passed
	// with -k, and rutaclavep12 is not used.
	if (contrasenia.trim().length()==0)
		line2.append("-v \"").append(rutaclavep12).append("\" ");
	else
		line2.append("-k \"").append(contrasenia.trim()).append("\" ");
	// The package name follows -n, and the cabinet path is the last argument.
	line2.append("-n \"").append(parameter5).append("\" \"").append(parameter1).append("\"");
	addMessage(ctrl, "Microsoft package signing started ...");
	// A false result from shellModal counts as failure and is reported together with the command
	// line that was run.
	if (GXutil.shellModal(line2.toString())==false)
	{
		firmo=0;					
		addMessage(ctrl, (new StringBuffer()).append("Package signing failed : ").append(line2).toString());
	}
	if (firmo!=0)
	{
		addMessage(ctrl, "Microsoft package signing finished.");
		// Timestamping runs only after signing succeeds and when the timestamp byte is non-zero.
		if (timestamp != 0)
		{
			StringBuffer line4 = new StringBuffer();
			line4.append(signCodePath).append(" -x -t ").append("http://timestamp.verisign.com/scripts/timstamp.dll -tr 5 ").append(parameter1);
			timestamped=true;					 
			addMessage(ctrl, "Microsoft package timestamping started.");
			if (GXutil.shellModal(line4.toString())==false)
			{
				timestamped=false;									
				addMessage(ctrl, (new StringBuffer()).append("I/O error timestamping package : ").append(line4).toString());
			}
			addMessage(ctrl, "Microsoft package timestamping finished.");
		}	
	}
	}
	
	/**
	 * The message is added on a new line below the control's current text; with no control, it
	 * goes to standard error.
	 */
	private static void addMessage(GXEdit ctrl, String message)
	{
		if (ctrl != null)
		{
			StringBuffer output;
			output = new StringBuffer(ctrl.getText());
			output.append(CRLF);
			output.append(message);
			ctrl.setValue(output.toString());
		}
		else
		{
			System.err.println(message);
		}
	}

	/**
	 * Writes <p1>.osd, the XML package descriptor, using p2 as the version both of the package and
	 * of its Java package entry.
	 */
	private static void creaosd (GXEdit ctrl, String p1,String p2,
	Vector llavesParameter, byte instalatodo, byte packagefollower, String location, boolean isNative)
	
	{
	StringBuffer osdfile = new StringBuffer();
	Enumeration nodosdependientes;
	String nombrenododependiente;
	String StringGen6Location = "";
	String separator="/";
	
	location=location.trim();
	
	// For the location prefix, a blank value gives "http:"; otherwise a trailing separator is
	// added if missing and backslashes become slashes, so "C:\web" gives "C:/web/".
	if (location.length()==0)
		StringGen6Location="http:";
	else
	{
		String test=location.substring(location.length()-1,location.length());
		if ((test.equals("\\"))||(test.equals("/")))
			separator="";
		if (separator.length()>0)
			location=location+separator;
		StringGen6Location = location.replace('\\','/');
	}
	
	// The PACKAGE element is written only when the client preferences name a package.
	String miJavaRun = Application.getClientPreferences().getPACKAGE();
	osdfile.append("<?XML version=\"1.0\"?>\r\n");
	osdfile.append("<!DOCTYPE SOFTPKG SYSTEM \"http://www.microsoft.com/standards/osd/osd.dtd\">\r\n");
	osdfile.append("<?XML::namespace href=\"http://www.microsoft.com/standards/osd/msicd.dtd\" as=\"msicd\"?>\r\n");
	osdfile.append((new StringBuffer()).append("<SOFTPKG NAME=\"").append(p1).append("\" VERSION=\"").append(p2).append("\">\r\n").toString());
	osdfile.append("<MSICD::JAVA>\r\n");
	if (miJavaRun.length() >0)
	{
		osdfile.append((new StringBuffer()).append("<PACKAGE NAME=\"").append(miJavaRun).append("\" VERSION=\"").append(p2).append("\">\r\n").toString());

		osdfile.append("    <IMPLEMENTATION/>\r\n");
		osdfile.append("</PACKAGE>\r\n");
	}
	osdfile.append("</MSICD::JAVA>\r\n");
	// The version of the standard classes dependency is the runtime version with dots changed to
	// commas, the same format that p2 uses.
	if (packagefollower==1)
	{
		osdfile.append("<DEPENDENCY ACTION=\"install\">\r\n");
		osdfile.append((new StringBuffer()).append(" <SOFTPKG NAME=\"Genexus Java Standard Classes\" VERSION=\"").append(Version.getFullVersion().replace('.',',')).append("\">\r\n").toString());
		osdfile.append("	<IMPLEMENTATION>\r\n");
		osdfile.append("		<CODEBASE HREF=\"").append(StringGen6Location).append("gxclassm.cab\"/>\r\n");
		osdfile.append("	 </IMPLEMENTATION>\r\n");
		osdfile.append(" </SOFTPKG>\r\n");	
		osdfile.append("</DEPENDENCY>\r\n");
	}
	// For each dependency cabinet, get_cab_information opens the file to read its name and
	// version; if that fails, they are written as the text "null".
	if (instalatodo==1)
	{
		for (nodosdependientes=llavesParameter.elements();nodosdependientes.hasMoreElements()	;)
		{
	
			nombrenododependiente = nodosdependientes.nextElement().toString().trim();
			get_cab_information nuevaobtencion;
			// The codebase uses only the file name, for example "C:\deps\lib.cab" becomes prefix +
			// "lib.cab".
			String nuevaruta=nombrenododependiente.substring(nombrenododependiente.lastIndexOf(File.separator)+1,nombrenododependiente.length());
			nuevaobtencion = new get_cab_information(nombrenododependiente);
			osdfile.append("<DEPENDENCY ACTION=\"install\">\r\n");
			osdfile.append((new StringBuffer()).append(" <SOFTPKG NAME=\"").append(nuevaobtencion.cabpkg).append("\" VERSION=\"").append(nuevaobtencion.cabversion).append("\">\r\n").toString());
			osdfile.append("	<IMPLEMENTATION>\r\n");
			osdfile.append("		<CODEBASE HREF=\"").append(StringGen6Location).append(nuevaruta).append("\"/>\r\n");
			osdfile.append("	 </IMPLEMENTATION>\r\n");
			osdfile.append(" </SOFTPKG>\r\n");	
			osdfile.append("</DEPENDENCY>\r\n");
		}
	}
	// The native block points to the INF that CreateCab packs under the same base name.
	if (isNative == true)
	{
		osdfile.append("<MSICD::NATIVECODE>\r\n");
		osdfile.append((new StringBuffer()).append("        <CODE NAME=\"").append(p1).append("\"\r\n").toString());
		osdfile.append("         CLASSID=\"{3F562033-C5C8-11d2-9CE8-0080AD408825}\"\r\n");
		osdfile.append((new StringBuffer()).append("         VERSION=\"").append(p2).append("\">\r\n").toString());
		osdfile.append("             <IMPLEMENTATION>\r\n");
		osdfile.append((new StringBuffer()).append("                 <CODEBASE FILENAME=\"").append(p1).append(".inf").append("\" />\r\n").toString());
		osdfile.append("             </IMPLEMENTATION>\r\n");
		osdfile.append("         </CODE>\r\n");
		osdfile.append("</MSICD::NATIVECODE>\r\n\r\n");
	}
	osdfile.append("</SOFTPKG>\r\n");
	try
	{
		// getBytes uses the platform default charset; the stream is closed even if the write
		// fails, and any error is only reported.
		FileOutputStream archivo = new FileOutputStream(new File((new StringBuffer()).append(p1).append(".osd").toString()));
		try { archivo.write(osdfile.toString().getBytes()); }
		finally { archivo.close(); }
	}
	catch (IOException e)
	{
		addMessage(ctrl, (new StringBuffer()).append("Error creating OSD file :").append(e.getMessage()).toString());
	}
	}
	
	/**
	 * Writes <arg2>.inf, whose hook runs _dcomset.exe with three 0/1 flags, code and the two
	 * quoted arguments; true, false, true, 2, "a", "pkg" gives run=%EXTRACT_DIR%\_dcomset.exe 1 0
	 * 1 2 "a" "pkg".
	 */
	private static void createINFFile(GXEdit ctrl,
	                                  boolean createTevFile,
	                                  boolean createTlbFile,
	                                  boolean registerServer,
	                                  int code,
	                                  String arg1,
	                                  String arg2)
	{
		StringBuffer infFile = new StringBuffer();
		infFile.append("[hook1]\r\n");
		infFile.append("run=%EXTRACT_DIR%\\_dcomset.exe");
		infFile.append(createTevFile ? " 1" : " 0");
		infFile.append(createTlbFile ? " 1" : " 0");
		infFile.append(registerServer ? " 1" : " 0");		
		infFile.append((new StringBuffer()).append(" ").append(code).toString());
		infFile.append((new StringBuffer()).append(" \"").append(arg1).append("\"").toString());
		infFile.append((new StringBuffer()).append(" \"").append(arg2).append("\"").toString());
		infFile.append("\r\n\r\n[Setup Hooks]\r\n");
		infFile.append("hook1=hook1\r\n");
		infFile.append("\r\n[Version]\r\n");
		infFile.append("signature=\"$CHICAGO$\"\r\n");
		infFile.append("AdvancedINF=2.5\r\n");
		infFile.append("\r\n[Strings]\r\n");
		infFile.append("ClassId=\"{3F562033-C5C8-11d2-9CE8-0080AD408825}\"\r\n");
		infFile.append("AppVers=\"1,0,0,90\"");
		try
		{
			FileOutputStream strmOut = new FileOutputStream(new File((new StringBuffer()).append(arg2).append(".inf").toString()));
			try { strmOut.write(infFile.toString().getBytes()); }
			finally { strmOut.close(); }
		}
		catch (IOException e)
		{
			addMessage(ctrl, (new StringBuffer()).append("Error creating INF file :").append(e.getMessage()).toString());
		}
	}
}
