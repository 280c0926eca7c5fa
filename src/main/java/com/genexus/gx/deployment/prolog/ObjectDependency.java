/*
 * Models one object's class and table lists and works out which other objects' classes it reaches
 * through program calls. Each instance registers itself in a static table keyed by a (type, id)
 * pair, and a static list holds each call edge read from the file. Both must be filled before
 * getCalledProgramsClassList is first called, because the walk runs once and its result is cached.
 */
package com.genexus.gx.deployment.prolog;

import com.genexus.gx.deployment.DeploymentUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ObjectDependency {
	private static Hashtable internalIds = new Hashtable(); // Class Scope! All ObjectDependency has a reference here (Hashtable with Dupla(objectType,objectId) keys
	private static Vector calledPrograms = new Vector();    // Class Scope! All the calledPrograms
	private String name;
	private Vector classList, tableList;
	private DuplaInteger internalIdKey;
	private boolean walkedThruCaller = false;
	private Vector calledProgramsClassList = new Vector();
	/**
	 * Sentinel stored under callee ids that have no dependency, so each missing id is warned about
	 * only once per load.
	 */
	private static ObjectDependency NULL_CALLEE = new ObjectDependency("NullCallee", null, null, "-1");

	public ObjectDependency(String name, Vector classList, Vector tableList, String internalId) {
		this.name = name;
		this.classList = classList;
		this.tableList = tableList;
		// The key is the type from the name's first letter plus the numeric id; for example, a
		// file name starting with 'W' and id "7" gives (4, 7). A later put with an equal key
		// replaces this entry.
		internalIdKey = new DuplaInteger(getObjectType(name), new Integer(internalId));
		internalIds.put(internalIdKey, this);
	}
	public String getName() {
		return name;
	}
	public Vector getTableList() {
		return tableList;
	}
	public Vector getClassList() {
		return classList;
	}
	public Vector getCalledProgramsClassList() {
		if (!walkedThruCaller)
			walkThruCaller();
		return calledProgramsClassList;
	}

	private void walkThruCaller() {
		walkThruCaller(new Vector(), internalIdKey);
	}
	/**
	 * Scans every edge whose caller equals callerName, then recurses into each callee found.
	 * hasCalledList is shared across the whole recursion, so each edge is followed once and call
	 * cycles end. Names are gathered into the root object's list, skipping classes it already
	 * owns.
	 */
	private void walkThruCaller(Vector hasCalledList, DuplaInteger callerName) {
		Vector hasCalledPrograms = new Vector();
		Enumeration calledProgramsEnum = calledPrograms.elements();
		while (calledProgramsEnum.hasMoreElements()) {
			CalledProgramObject calledProgramObject = (CalledProgramObject)calledProgramsEnum.nextElement();
			if (!hasCalledList.contains(calledProgramObject)) {
				if (calledProgramObject.getCaller().equals(callerName)) { // Somebody caller
					// Callees of category 14 are not followed and are only counted as notes.
					if (( (Integer)calledProgramObject.getCallee().x ).intValue() == 14) {
						ARILoader.diagnosisNotes++;
						continue;
					}
					ObjectDependency objDep = (ObjectDependency) internalIds.get(calledProgramObject.getCallee());
					if (objDep == null) {
						ARILoader.diagnosisWarnings++;
						System.err.println("ARILoader Warning: 'Called_Program_i ["+getName()+"]' seems to be invalid: callee with Id " + calledProgramObject.getCallee() + " not found");
						internalIds.put(calledProgramObject.getCallee(), NULL_CALLEE);
						continue;
					}
					else if (objDep == NULL_CALLEE) {
						continue;
					}
					String calleClassName = objDep.getName();
					if (!this.classList.contains(calleClassName)) {
						if (!calledProgramsClassList.contains(calleClassName)) {
							calledProgramsClassList.addElement(calleClassName);
						}
					}
					hasCalledList.addElement(calledProgramObject);
					hasCalledPrograms.addElement(calledProgramObject);
				}
			}
		}
		calledProgramsEnum = hasCalledPrograms.elements();
		while (calledProgramsEnum.hasMoreElements()) {
			CalledProgramObject calledProgramObject = (CalledProgramObject)calledProgramsEnum.nextElement();
			walkThruCaller(hasCalledList, calledProgramObject.getCallee());
		}
		walkedThruCaller = true;
	}

	public static void addCalledPrograms(CalledProgramObject calledProgramObject) {
		calledPrograms.addElement(calledProgramObject);
	}

	public static void resetInternalIds() {
		internalIds.clear(); // Must reset for every new ARI file loaded
		calledPrograms.removeAllElements();
	}

/**
 * Maps the first character of the file name to a type code, for example 'p' gives 1. An unknown
 * letter prints a message and gives -2, and any exception, such as from an empty file name, gives
 * -1.
 */
public static int getObjectType(String objectName) {
	try {
		switch ( DeploymentUtil.getFileName(objectName).charAt(0) ) {
			case 'A':
			case 'P': // Procedures
			case 'a':
			case 'p': // Procedures
				return 1;
			case 'O': // Contexts / Programs
			case 'R':
			case 'o': // Contexts / Programs
			case 'r':
				return 2; // objprogram
			case 'L': // Business Components
			case 'M':
			case 'l': // Business Components
			case 'm':
				return 3; // objbc
			case 'W': // WPs
			case 'U': // WPs
			case 'w': // WPs
			case 'u': // WPs
				return 4;
			case 'H': // Html
			case 'h': // Html
				return 13;
			case 'N':
			case 't':
			case 'n':
			case 'T':
				return 0; // Tables
			case 'B':
			case 'b':
				return 17;
			default:
				System.err.println("Unknown ObjectType for name '" + objectName + "'");
				return -2;
		}
	}
	catch (Exception e) {
		return -1;
	}
}
}
