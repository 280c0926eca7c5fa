/*
 * Reads the ARI file once, line by line through PrologParser, into static tables of table
 * definitions, object dependencies, main objects, remote procedures and locations, and passes call
 * edges to ObjectDependency. The location and main-object getters load the file on first use.
 * getDependency does not load it, so it finds entries only after one of those getters or main has
 * loaded the file. main runs a diagnosis that walks every dependency's call graph, writing
 * warnings to ARI.rpt and progress to the console.
 */
package com.genexus.gx.deployment.prolog;

import com.genexus.Application;
import com.genexus.gx.deployment.DeploymentUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ARILoader {

	private static Hashtable automaticRemoteProcedureList, mainObjectList, objectDependencyList, tableDefList, locationList;

	private static PrologParser prologParser;
	private static boolean ariLoaded = false;
	public static boolean inDiagnosis = false;

	/**
	 * ObjectDependency increments these counters while it walks call graphs: a warning for each
	 * callee id with no dependency, and a note for each skipped category-14 callee.
	 */
	public static int diagnosisWarnings = 0, diagnosisNotes = 0;

	static {
		automaticRemoteProcedureList = new Hashtable();
		mainObjectList = new Hashtable();
		objectDependencyList = new Hashtable();
		tableDefList = new Hashtable();
		locationList = new Hashtable();
		prologParser = new PrologParser();
	}

	public static String getARIFileName() {
		int generatorNum = Application.getClientPreferences().getGENERATOR_NUM();
		// Generator 11 looks one directory up and all others two. For example, generator 11 and
		// model 3 give "../SM11_3.ARI".
		String driveSpecs = (generatorNum == 11) ? "../" : "../../";
		return driveSpecs +
			   "SM" + generatorNum + "_" + Application.getClientPreferences().getMODEL_NUM() +
			   ".ARI";
	}

	private static void loadARI() {
		try {
			// Clears ObjectDependency's static id table and call-edge list first, because each
			// dependency built below registers itself there and each called_program_i line appends
			// to that list.
			ObjectDependency.resetInternalIds();

			BufferedReader in = new BufferedReader(new FileReader(new File(getARIFileName())));
			try {
			// Each line yields a predicate prefix and its arguments, with bracketed arguments
			// turned into nested Vectors; a blank line or an unknown prefix is skipped.
			for (String s=null; (s = in.readLine()) != null; /*ph*/) {
				Vector predicate = new Vector();
				String prefix = prologParser.parseLine(s, predicate);
				if (prefix.equals("ij_table_def")) {
					// Keyed by the raw first argument, while the two class-name arguments are
					// adjusted and the fourth is kept as a Vector.
					tableDefList.put(
						predicate.elementAt(0), // objectName
						new TableDef(
							(String) predicate.elementAt(0),
							DeploymentUtil.adjustClassName( (String) predicate.elementAt(1) ),
							DeploymentUtil.adjustClassName( (String) predicate.elementAt(2) ),
							(Vector)predicate.elementAt(3)
						)
					);
				}
				else if (prefix.equals("ij_object_dependency")) {
					// The adjusted name is also what getObjectType reads; a non-numeric fourth
					// argument makes the constructor throw NumberFormatException, which the
					// IOException handler does not catch.
					String objectName = DeploymentUtil.adjustClassName( (String) predicate.elementAt(0) );
					objectDependencyList.put(
						objectName,
						new ObjectDependency(objectName,
											 adjustClassName((Vector)predicate.elementAt(1)),
											 adjustClassName((Vector)predicate.elementAt(2)),
											 (String)predicate.elementAt(3)
							)
					);
				}
				else if (prefix.equals("ij_main_object")) {
					// The file order is name, description, location, icon, while MainObject takes
					// the icon before the location.
					String objectLocation = DeploymentUtil.adjustLocation( (String) predicate.elementAt(2) );
					mainObjectList.put( predicate.elementAt(0), //className
										new MainObject( (String) predicate.elementAt(0),
														(String) predicate.elementAt(1),
														(String) predicate.elementAt(3),
														objectLocation
														)
									   );
					locationList.put(objectLocation,objectLocation); // Duplicates aren't allowed
				}
				else if (prefix.equals("ij_automatic_remote_object")) { // register Remote Procedures
					automaticRemoteProcedureList.put( predicate.elementAt(0), // procedureName
													  new AutomaticRemoteObject(
														  (String) predicate.elementAt(0),
														  DeploymentUtil.adjustLocation( (String) predicate.elementAt(1))
													)
									   );
				}
				else if (prefix.equals("called_program_i")) {
					ObjectDependency.addCalledPrograms(
						new CalledProgramObject(
							(String) predicate.elementAt(0),
							(String) predicate.elementAt(1),
							(String) predicate.elementAt(2),
							(String) predicate.elementAt(3)
						)
					);
				}
			}
			// Set only after the whole file has been read; on an IOException it stays false, so
			// the next getter call tries to load again.
			ariLoaded = true;
			} finally {
				in.close();
			}
		}
		catch (IOException e) {
			System.err.println("IOException in ARILoader.loadARI: "+e.getMessage());
		}
	}

	public static Enumeration getLocations() {
		if (!ariLoaded)
			loadARI();
		return locationList.keys();
	}
	public static Enumeration getMainObjects() {
		if (!ariLoaded)
			loadARI();
		return mainObjectList.elements();
	}
	public static MainObject getMainObject(String objectName) {
		if (!ariLoaded)
			loadARI();
		return (MainObject) mainObjectList.get(objectName);
	}
	/**
	 * Never triggers loading and returns null for an unknown name.
	 */
	public static ObjectDependency getDependency(String objectName) {
		return (ObjectDependency) objectDependencyList.get(objectName);
	}

	private static Vector adjustClassName(Vector introspectorOutput) {
		for (int i=0; i < introspectorOutput.size(); i++) {
			introspectorOutput.setElementAt(DeploymentUtil.adjustClassName((String)introspectorOutput.elementAt(i)),i);
		}
		return introspectorOutput;
	}
	public static boolean inDiagnosis() {
		return inDiagnosis;
	}
	public static void main (String args[]) {
		try {
			inDiagnosis = true;
			char spinner[] = new char[] {'-','\\','|','/'};
			System.out.println("GeneXus ARILoader diagnosis tool");
			System.out.print("Loading ARI...");
			Application.init(gxcfgClass == null
					? (gxcfgClass = classForName("com.genexus.gx.deployment.GXcfg"))
					: gxcfgClass);
			ARILoader.loadARI();
			System.out.println(", done!");
			System.out.println("Generating report file: ARI.rpt");
			System.out.println("Checking Object Dependency List...");
			int totalFiles = objectDependencyList.size();
			// Progress updates every totalFiles/100 entries; 250 dependencies give an update every
			// 2 entries, and fewer than 100 give 0, so every entry updates.
			int maxPercentage = (totalFiles / 100);
			int idx = 0, percentage = 0;
			// From here on stderr goes to ARI.rpt, so the warnings ObjectDependency prints during
			// the walk land in the report instead of on the console.
			System.setErr(new PrintStream(new FileOutputStream("ARI.rpt"), true));
			System.err.println("GeneXus ARILoader diagnosis tool");
			System.err.println("Checking Object Dependency List...\n");
			String msgKey = "Completed 0% ";
			Enumeration keys = objectDependencyList.keys();
			while (keys.hasMoreElements()) {
				idx++;
				percentage++;
				if (percentage >= maxPercentage) {
					msgKey = "Completed " + ((idx * 100)/totalFiles) + "% ";
					percentage = 0;
					System.gc();
				}
				String key = (String)keys.nextElement();
				String statusMsg = msgKey + " [" + key + "] (" + spinner[idx%4] + ")";
				System.out.print(statusMsg);
				// Pads the line to 78 columns and returns the cursor with a carriage return, so
				// the next status overwrites this one on the same line.
				for (int i=statusMsg.length(); i < 78; i++)
					System.out.print(' ');
				System.out.print('\r');
				System.out.flush();
				ObjectDependency dep = getDependency(key);
				// Called for its side effect: walking the call graph is what counts warnings and
				// prints them to the report.
				dep.getCalledProgramsClassList();
			}
			System.err.println("Done!");
			System.err.println();
			System.out.println("\nDone!");
			System.out.println();
			if (diagnosisWarnings == 0) {
				System.out.println("No errors found");
				System.err.println("No errors found");
			}
			else {
				System.out.println(diagnosisWarnings + " warnings issued. See ARI.rpt for more details");
				System.err.println(diagnosisWarnings + " warnings issued.");
			}
		}
		catch (Throwable t) {
			t.printStackTrace();
		}
	}
	// Cached GXcfg class, loaded lazily by main
	static Class gxcfgClass;
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, which main's Throwable handler
	 * prints.
	 */
	static Class classForName (String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}


}
