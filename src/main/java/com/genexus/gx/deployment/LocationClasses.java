/*
 * Keeps one instance per location name in a static registry, and for each location works out which
 * class files, and which extra images, must be deployed. Each instance loads its settings from the
 * shared INI file: extra class files, an optional class-list file and extra images. Main objects
 * are added with addMain. Reloading walks every main object, every line of the class-list file and
 * every extra class. Each class file is disassembled and the classes it names are followed
 * recursively into a table of referenced classes. The isDirty flag marks when that table must be
 * rebuilt, and accessors rebuild it lazily. cleanupAll writes each location back to the INI file,
 * saves the file once, and deletes images that were copied into the package directory.
 */
package com.genexus.gx.deployment;

import com.genexus.gx.deployment.classparser.Disassembler;
import com.genexus.gx.deployment.prolog.ARILoader;
import com.genexus.gx.deployment.prolog.ObjectDependency;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXListBox;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class LocationClasses {	// Instancia por Ubicacion

	/**
	 * Registry of every location created through getLocationClasses, keyed by location name; the
	 * static helpers and the remote-object filter iterate over it.
	 */
	private static Hashtable locationList=new Hashtable();
	
	/**
	 * Holds class file names, each normalized to carry the .class extension. putReference stores
	 * the same name as key and value, so enumerating the values yields the class names. Rebuilt
	 * from scratch on each reload.
	 */
	private Hashtable	referencedClassesList;

	private String location;
	private boolean remoteObjects;
	private Vector extraClassesList;
	private Vector bmpList;
	
	private String classListFile;
	/**
	 * Set whenever an input that feeds the class table changes; only the end of
	 * reloadClasses(Vector) clears it.
	 */
	private boolean isDirty=true;
	private Vector mainList;
	private TransferOptions transferOptions;
	
	private String lastCaption="";
	/**
	 * Bare file names of images that loadBMPs copied into the package directory; deleteTMPFiles
	 * removes them during cleanup.
	 */
	private Vector filesToDelete=new Vector();

	public LocationClasses(String location)
	{
		this.location=location;
		remoteObjects=false;
		reset();
	}

	public void reset()
	{
		classListFile="";
		isDirty=true;
		extraClassesList=new Vector();
		bmpList=new Vector();
		mainList=new Vector();
		transferOptions=new TransferOptions(DeploymentUtil.getINIFile(),location);
		// loadINI replaces the extraClassesList created above with the list from the INI file, and
		// appends the configured images to the new bmpList.
		loadINI();
	}

	TransferOptions getTransferOptions()	{
		return transferOptions;
	}	

	public static LocationClasses getLocationClasses(String location)
	{
		LocationClasses r= (LocationClasses)locationList.get(location);
		if (r==null) {
			r=new LocationClasses(location);
			locationList.put(location,r);
		}
		return r;
	}
		
	public static void cleanupAll()
	{
		Enumeration en=locationList.elements();
		while(en.hasMoreElements())
			((LocationClasses)en.nextElement()).cleanup();
		DeploymentUtil.getINIFile().save();
	}

	public static void resetAll()
	{
		Enumeration en=locationList.elements();
		while(en.hasMoreElements())
			((LocationClasses)en.nextElement()).reset();
	}

	public static Enumeration getLocationsList()	{
		return locationList.keys();
	}
	
	public static Enumeration getLocationsListElements(){
		return locationList.elements();
	}

	public boolean isClient()	{
		// The literal "<Client>" is the registry key for the client location; getClientLocation
		// and the static browser helpers use the same key.
		return location.equals("<Client>");
	}

	public static LocationClasses getClientLocation()	{
		// Returns null until some caller has created the client location through
		// getLocationClasses.
		return (LocationClasses)locationList.get("<Client>");
	}

	public String getLocationFileName()	{
		// A file name set in the transfer options takes precedence; otherwise the client location
		// maps to "client" and any other location to its own name.
		if(transferOptions.getLocationFileName().length()!=0)
			return transferOptions.getLocationFileName();
		if(isClient())
			return "client";
		else
			return location;
	}

	public String getLocation()	{
		return location;
	}

	public void setLocation1(String location)	{
		this.location=location;
	}
	/**
	 * Collects load errors into the caller's list instead of throwing; addRemoteGXDB uses it to
	 * rebuild other locations' tables.
	 */
	private Enumeration getClassesEnumeration(Vector errorList){
		if(isDirty)
			reloadClasses(errorList);
		return referencedClassesList.elements();
	}

	public static Vector getBrowserClasses() throws LoadException
	{
		LocationClasses lc=LocationClasses.getLocationClasses("<Client>");
		lc.setIncludeRemoteObjects(false);
		// The result lists the referenced classes first, then the extra images.
		Vector r=lc.getClassList();
		lc.setIncludeRemoteObjects(true);
		return r;
	}

	Vector getClassList() throws LoadException{
		if(isDirty)
			reloadClasses();
		
		Vector en=new Vector();
		Enumeration enum_aux=referencedClassesList.elements();
		while(enum_aux.hasMoreElements())
			en.addElement(enum_aux.nextElement());
		Enumeration bmpen=bmpList.elements();
		while(bmpen.hasMoreElements())
			en.addElement(DeploymentUtil.getPackageDir()+DeploymentUtil.getFileName(((String)bmpen.nextElement())));	
		return en;		
	}	
	public static Vector getExtraImages() throws LoadException{
		LocationClasses lc=LocationClasses.getLocationClasses("<Client>");
		lc.setIncludeRemoteObjects(false);
		// Returns a shallow copy, so callers can add or remove entries without touching bmpList.
		// Unlike the other helpers, it does not reload classes.
		Vector r=(Vector)lc.bmpList.clone();
		lc.setIncludeRemoteObjects(true);
		return r;
	}
	public static Vector getGXWSClasses() throws LoadException{
		LocationClasses lc=LocationClasses.getLocationClasses("<Client>");
		lc.setIncludeRemoteObjects(false);
		Vector r=lc.getGXWSClassList();
		lc.setIncludeRemoteObjects(true);
		return r;
	}	
	Vector getGXWSClassList() throws LoadException	{
		if(isDirty)
			reloadClasses();

		Vector en=new Vector();
		Enumeration enum_aux=referencedClassesList.elements();
		while(enum_aux.hasMoreElements())
			en.addElement(enum_aux.nextElement());

		return en;		
	}


	public void classesToListBox(GXListBox gxlb) throws LoadException
	{	
		String tmps;
		gxlb.removeAllItems();
		LoadException savedLoadException=null;
		
		// The error is held back until the list box is filled. reloadClasses rebuilds the whole
		// table before throwing, so the box still shows every class that did load.
		try	{
			if(isDirty)
				reloadClasses();
		}
		catch(LoadException e)	{
			savedLoadException=e;
		}

		Enumeration enum_aux=referencedClassesList.elements();
		Enumeration en;
		while(enum_aux.hasMoreElements())	{
			tmps=(String)enum_aux.nextElement();
			gxlb.addItem(tmps,tmps);
		}
		en=bmpList.elements();
		while(en.hasMoreElements())	{
			tmps=(String)en.nextElement();
			gxlb.addItem(tmps,tmps);
		}
		if(savedLoadException!=null)
			throw savedLoadException;
	}
	public void mainsToComboBox(GXComboBox gxcb)
	{
		String tmps;
		gxcb.removeAllItems();
		Enumeration en=mainList.elements();
		while(en.hasMoreElements())	{
			tmps=(String)en.nextElement();
			gxcb.addItem(tmps,tmps);
		}
	}

	/**
	 * Errors are not raised one at a time. The full table is built and isDirty is cleared first,
	 * then a single LoadException carries every collected error. A later call therefore does not
	 * retry until an input changes again.
	 */
	public void reloadClasses()throws LoadException{
		Vector errorList=new Vector();
		
		reloadClasses(errorList);
		if(errorList.size()>0)	{
			throw new LoadException(errorList);
		}		
	}
	
	private void reloadClasses(Vector errorList)
	{	
		// Entries are added in this order: main objects and, for web forms, the programs they
		// call; then class-list file lines; then extra classes; then the remote GXDB classes.
		// Earlier entries stop later duplicates through isReferenced.
		referencedClassesList=new Hashtable();

		for(int i=0;i<mainList.size();i++)	{
			
			getReferencedClasses(errorList,DeploymentUtil.getFullPathName((String)mainList.elementAt(i)));
			// solo en caso de GX WEB FORMs
			if (DeploymentUtil.isWebForms()){
				try{
					// If getDependency returns null, the resulting exception falls into the catch
					// below, so that main simply adds no called programs.
					Vector calledObjects = ARILoader.getDependency(DeploymentUtil.getFullPathName((String)mainList.elementAt(i))).getCalledProgramsClassList();
					Enumeration en_aux = calledObjects.elements();
					while (en_aux.hasMoreElements()){
						getReferencedClasses(errorList, DeploymentUtil.getFullPathName((String) en_aux.nextElement()));
					}
				}
				catch (Exception e){
					// los errores al obtener las dependencias se ignoran
				}
			}
		}

		// El FileLst es previo a las especificaciones agregadas explicitamente con AddClass
		if(classListFile.length()>0)
		{
			BufferedReader br = null;
			try	{		
				FileReader fr = new FileReader(classListFile);
				br = new BufferedReader(fr);
				String str;
				while ((str = br.readLine()) != null)	{
					// Each line is taken as a class file name exactly as written, with no
					// trimming.
					getReferencedClasses(errorList, str);
				}
			}
			catch(IOException e)	{
				System.out.println("Error reading " + classListFile);
				// The error entry has the form "* 'name'", followed by the exception text on the
				// next line; per-class failures use the same format.
				errorList.addElement("* '"+classListFile+"' \r\n ["+e.toString()+"]");
			}
			finally	{
				if(br != null)	{
					try	{
						br.close();
					}
					catch(IOException e)	{
					}
				}
			}
		}
		Enumeration en=extraClassesList.elements();
		while(en.hasMoreElements())	{
			getReferencedClasses(errorList,(String)en.nextElement());
		}
		addRemoteGXDB(errorList);
		// Cleared only after addRemoteGXDB, which may itself rebuild other locations' tables.
		isDirty=false;
		lastCaption="";
	}
	
	private boolean getRemoteObjects()
	{
		return remoteObjects;
	}
	
	private void putReference(String name,String referencedBy){
		// Both names go through addExtension, and isReferenced normalizes the same way, so "a" and
		// "a.class" count as the same entry.
		referencedClassesList.put(DeploymentUtil.addExtension(name,"class"),DeploymentUtil.addExtension(referencedBy,"class"));
	}
	
	private boolean isReferenced(String name){
		return referencedClassesList.get(DeploymentUtil.addExtension(name,"class"))!=null;
	}

	private void getReferencedClasses(Vector errorList,String fileName)
	{
		// This check ends the recursion. A file that failed to load is never stored, so each later
		// reference to it tries again and adds another error entry.
		if(isReferenced(fileName))
			return;

		// No se incluyen objetos remotos, entonces, si el objeto
		// que se quiere agregar no pertenese a la ubicación actual
		// no se agrega
		if(!getRemoteObjects())	{
			// Looks up fileName among every location's main objects, comparing each main prefixed
			// with the package directory. If it is a main whose ARILoader entry belongs to another
			// location, it is skipped. remoteObjects is never set to true, so this filter always
			// runs.
			String name=null;
			Enumeration locat=LocationClasses.getLocationsListElements();
			while(locat.hasMoreElements() && name==null)	{
				Enumeration mains=((LocationClasses)locat.nextElement()).getMainList().elements();
				while(mains.hasMoreElements())	{
					String currExamine=(String)mains.nextElement();
					if((DeploymentUtil.getPackageDir()+currExamine).equals(fileName))	{
						name=currExamine;
						break;
					}
				}
			}
			if(name!=null && !ARILoader.getMainObject(name).getLocation().equals(location))	{
				return;
			}
		}

		boolean flag=true;
		Vector referencedClasses=new Vector();
		try {		
			Disassembler disassembler=new Disassembler(DeploymentUtil.addExtension(fileName,"class"));
			referencedClasses=disassembler.disassemble();
		} 
		catch (FileNotFoundException e1) {
			errorList.addElement("* '"+fileName+"'");
			flag=false;
		} 
		catch (IOException e2) {
			errorList.addElement("* '"+fileName+"' \r\n ["+e2.toString()+"]");
			flag=false;
		}
		// The class is stored before its references are walked, so a cycle such as A referencing B
		// and B referencing A ends at the isReferenced check.
		if (flag) putReference(fileName,fileName);
		
		for (int i=0; i<referencedClasses.size(); i++){
			getReferencedClasses(errorList,(String)referencedClasses.elementAt(i));
		}
		lastCaption=fileName;
	}
	
	public void addMain(String mainName)
	{
		mainList.addElement(mainName);
		isDirty=true;
	}

	public Vector getMainList()
	{
		// Returns the live vector. Adding to it directly does not set isDirty, unlike addMain.
		return mainList;
	}

	private void loadINI()	{
		extraClassesList=DeploymentUtil.getINIFile().getPropertyList(location,"ExtraFile");
		classListFile=DeploymentUtil.getINIFile().getProperty(location,"FileLst","");
		loadBMPs();
		isDirty=true;
	}

	void saveINI()	{
		DeploymentUtil.getINIFile().setPropertyList(location,"ExtraBMP",bmpList);
		DeploymentUtil.getINIFile().setPropertyList(location,"ExtraFile",extraClassesList);
		DeploymentUtil.getINIFile().setProperty(location,"FileLst",classListFile);
		// FromFile is written as 1 when a class-list file is configured, and 0 when the name is
		// empty.
		DeploymentUtil.getINIFile().setProperty(location,"FromFile",(classListFile.length()==0)?0L:1L);
		transferOptions.saveINI();
	}	

	void loadBMPs()	{
		String bmpfilename;
		Vector vtempBMPs=DeploymentUtil.getINIFile().getPropertyList(location,"ExtraBMP");
		Enumeration en=vtempBMPs.elements();
		while(en.hasMoreElements())	{
			bmpfilename=(String)en.nextElement();
			// Each configured image is stored under its relative path. The boolean returned by
			// copyFile decides whether the copy is scheduled for deletion at cleanup.
			addExtraFile(DeploymentUtil.getRelativePath(bmpfilename),DeploymentUtil.copyFile(bmpfilename));
		}		
	}


	public void addExtraFile(String fileName, boolean wasCopiedToLocalDir)
	{
		// A file already in the list is ignored, so it is scheduled for deletion at most once.
		if(!bmpList.contains(fileName))	{
			bmpList.addElement(fileName);
			if(wasCopiedToLocalDir)	{
				filesToDelete.addElement(DeploymentUtil.getFileName(fileName));
			}
		}
	}
	
	public void addClassFile(String classFile)
	{
		extraClassesList.addElement(classFile);
		isDirty=true;
	}

	public void cleanup()	{
		saveINI();
		deleteTMPFiles();
	}
	
	private void deleteTMPFiles()	{
		String tmpFile;
		Enumeration en=filesToDelete.elements();
		while(en.hasMoreElements())	{
			tmpFile=(String)en.nextElement();
			File tmpf=new File(DeploymentUtil.getPackageDir()+tmpFile);
			// The result of delete is ignored, so a file that cannot be removed is silently left
			// behind.
			tmpf.delete();
		}		
	}
	
	public void removeFile(String fileToRemove)	{
		// Images are checked first. Removing an image leaves isDirty alone because getClassList
		// reads bmpList directly rather than the class table; removing an extra class forces a
		// reload.
		int aux=bmpList.indexOf(fileToRemove);
		if(aux!=-1)
			bmpList.removeElementAt(aux);
		else	{
			aux=extraClassesList.indexOf(fileToRemove);
			if(aux!=-1)	{
				extraClassesList.removeElementAt(aux);
				isDirty=true;
			}
		}
	}

	private void setIncludeRemoteObjects(boolean b)	{
		// no tiene efecto: remoteObjects queda en false
	}

	public boolean getIncludeRemoteObjects(){
		return remoteObjects;
	}
	public boolean isAddedFile(String file)
	{
		return bmpList.contains(file) || extraClassesList.contains(file);
	}

	public String getClassListFile()	{
		return classListFile;
	}

	public void setClassListFile(String f)	{
		// Setting the same name again keeps the current table instead of forcing a reload.
		if(!classListFile.equals(f))	{
			isDirty=true;
			classListFile=f;
		}
	}
	
	// Agrega las clases del GXDB remoto a partir de las demas ubicaciones.
	private void addRemoteGXDB(Vector errorList)	{
	
		String gxdbFile;
		
		// Only the location whose name matches the remote GXDB setting gathers classes from the
		// other locations.
		if(!location.equals(DeploymentUtil.getRemoteGXDB()))
			return;
			
		Enumeration loc=locationList.keys();
		Enumeration en;
		while(loc.hasMoreElements())	{
			String auxLocation=(String)loc.nextElement();
			if(auxLocation.equals(location))
				continue;
			// This may rebuild the other location's table, and its errors go into this location's
			// error list.
			en=LocationClasses.getLocationClasses(auxLocation).getClassesEnumeration(errorList);
			while(en.hasMoreElements())	{
				gxdbFile=(String)en.nextElement();
				ObjectDependency od=ARILoader.getDependency(gxdbFile);
				// Classes with no dependency entry are skipped; for the rest, every class listed
				// in the dependency is walked like any other reference.
				if(od==null)
					continue;
				Enumeration classesInDependency=od.getClassList().elements();
				while(classesInDependency.hasMoreElements())	{
					getReferencedClasses(errorList,(String)classesInDependency.nextElement());
				}
			}
		}
	}
}
