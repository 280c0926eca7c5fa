/*
 * Static helper for a deployment wizard. It fills the location and main-object lists from
 * ARILoader and, in three-tier WinForms mode, adds the mains and locations that the client's
 * classes pull in. It also saves the chosen mains and runs the output processors by reflection.
 * The four GUIObjectString fields are set only by initializeLocationsList, so that method must run
 * before any method that uses them. addedMains records mains that setupRemainingLocations added
 * without the user choosing them; saveConfigurationFile and resetRemainingLocations read it.
 */
package com.genexus.gx.deployment;

import com.genexus.Application;
import com.genexus.gx.deployment.prolog.ARILoader;
import com.genexus.gx.deployment.prolog.MainObject;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXListBox;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DeployWizE
{
	private static GUIObjectString availableLocations;
	private static GUIObjectString selectedLocations;
	private static GUIObjectString availableMains;
	private static GUIObjectString selectedMains;
	/**
	 * Mains that setupRemainingLocations put into the selected list although the user had not
	 * picked them. The list is emptied at the start of each setup.
	 */
	private static Vector addedMains;	
	private static Vector userSelectedMains;

	static
	{
		addedMains = new Vector();
		userSelectedMains = new Vector();
	}

	public static void main(String[] args)
	{
		udeployw.main (args);
	}

	/**
	 * In WinForms mode only "<Client>" starts selected and the other locations go to available.
	 * Otherwise every location starts selected. When a remote GXDB is used, its location is always
	 * added to available. showMains runs last so the main lists match the selected locations.
	 */
	public static void initializeLocationsList(GUIObjectString aAvailableLocations, GUIObjectString aSelectedLocations,
		GUIObjectString aAvailableMains, GUIObjectString aSelectedMains)
	{
		availableLocations = aAvailableLocations;
		selectedLocations = aSelectedLocations;
		availableMains = aAvailableMains;
		selectedMains = aSelectedMains;

		GXComboBox available = (GXComboBox) aAvailableLocations.getGXComponent();
		GXComboBox selected = (GXComboBox) aSelectedLocations.getGXComponent();
		available.removeAllItems();
		selected.removeAllItems();

		Enumeration locations = ARILoader.getLocations();
		while (locations.hasMoreElements())
		{
			String loc = (String) locations.nextElement();
			
			if ( DeploymentUtil.isWinForms())
			{
				if (loc.equalsIgnoreCase("<Client>"))
				{
					selected.addItem(loc,loc);
				}
				else
				{
					available.addItem(loc,loc);
				}
			}
			else
			{
				selected.addItem(loc, loc);
			}
		}
		if ( DeploymentUtil.isRemoteGXDB() )
		{
			String remoteGXDBLocation = DeploymentUtil.getRemoteGXDB();
			available.addItem(remoteGXDBLocation,remoteGXDBLocation);
		}
		DeployWizE.showMains();
	}

	public static void showMains()
	{
		GXListBox available = (GXListBox) availableMains.getGXComponent();
		GXListBox selected = (GXListBox) selectedMains.getGXComponent();
		GXListBox locations = (GXListBox) selectedLocations.getGXComponent();
		DeploymentUtil.isWebForms();

		// Mains saved under SelectedMains start selected, and the others start available. A main
		// whose location is not among the selected locations appears in neither box.
		Hashtable availMains = getvariables.getListBoxProperties("General", "SelectedMains");
		available.removeAllItems();
		selected.removeAllItems();
		Enumeration mains = ARILoader.getMainObjects();
		while (mains.hasMoreElements())
		{
			MainObject mainObj = (MainObject) mains.nextElement();
			if (locations.containsKey(mainObj.getLocation()))
			{
				if (availMains.containsKey(mainObj.getName()))
				{
					selected.addItem(mainObj.getName(), mainObj.getName() + " (" + mainObj.getDescription() + ")");
				}
				else
				{
					available.addItem(mainObj.getName(), mainObj.getName() + " (" + mainObj.getDescription() + ")");
				}
			}
		}
	}

	/**
	 * Drops from the tab's combo each selected location that has no classes while there are no
	 * extra images either. Any exception for one location is ignored, so the remaining locations
	 * are still checked.
	 */
	public static void removeUnusedLocationsFromList(DWizardTabObjects tab)
	{
		GXComboBox sloc = (GXComboBox) selectedLocations.getGXComponent();
		Enumeration keys = sloc.getKeys();
		while (keys.hasMoreElements())
		{
			try {
				String location = (String) keys.nextElement();
				LocationClasses lc = LocationClasses.getLocationClasses(location);
				if (lc.getClassList().size() == 0 && LocationClasses.getExtraImages().size() == 0)
				{
					tab.locationCombo.removeItem(location);
				}
			}
			catch (Exception e) {}
		}
	}
	public static Vector getAddedMains()
	{
		return addedMains;
	}

	public static void setupRemainingLocations()
	{
		// Applies only to WinForms in three-tier mode; otherwise the lists are left untouched.
		if ( !DeploymentUtil.isWinForms() ||
			 !DeploymentUtil.isThreeTier() )
		{
			return;
		}

		addedMains.removeAllElements();
		userSelectedMains.removeAllElements();

		GXComboBox selected = (GXComboBox) selectedMains.getGXComponent();

		LocationClasses lc = LocationClasses.getLocationClasses("<Client>");
		LocationClasses.resetAll();

		Enumeration keys = selected.getKeys();
		while (keys.hasMoreElements())
		{
			String keyName = (String) keys.nextElement();
			// Every main the user selected is added to the "<Client>" location. From those mains,
			// reloadClasses works out which classes the client needs.
			lc.addMain(keyName);
			userSelectedMains.addElement(keyName);
		}

		Vector addedMainsName = new Vector();
		Vector addedLocations = new Vector();

		try {
			try {
				lc.reloadClasses();
			}
			catch (LoadException e)
			{
				// A LoadException is only reported; processing continues with the classes that
				// were found.
				System.err.println("Some classes were not found: ");
				System.err.println(e.getMessage());
			}

			Enumeration classes = lc.getClassList().elements();
			while (classes.hasMoreElements())
			{
				// Reduces a class path to a main name: first the part after the last '/', then the
				// part before the first '.'. For example, "a/b/ufoo.class" becomes "ufoo.class",
				// then "ufoo".
				String className = (String) classes.nextElement();
				String mainObjName = className;
				int lastDot = className.lastIndexOf('/');
				if (lastDot != -1)
				{
					mainObjName = className.substring(lastDot + 1);
				}

				lastDot = mainObjName.indexOf('.');
				if (lastDot != -1)
				{
					mainObjName = mainObjName.substring(0, lastDot);
				}

				if (!addedMainsName.contains(mainObjName))
				{
					// Only names that ARILoader knows as main objects count, and each counts once.
					// Their locations are collected without duplicates.
					MainObject aMainObject = ARILoader.getMainObject(mainObjName);
					if (aMainObject != null)
					{
						addedMainsName.addElement(mainObjName);
						// Mains the user already chose are left out of addedMains, so
						// resetRemainingLocations will not remove them.
						if ( !userSelectedMains.contains(mainObjName))
							addedMains.addElement(mainObjName);
						if (!addedLocations.contains(aMainObject.getLocation()))
						{
							addedLocations.addElement(aMainObject.getLocation());
						}
					}
				}
			}

			// Leaves only mains that are not yet selected in addedMainsName.
			keys = selected.getKeys();
			while (keys.hasMoreElements())
			{
				addedMainsName.removeElement(keys.nextElement());
			}

			// "<Client>" is left out here. A remote GXDB location is added only when it holds
			// classes.
			addedLocations.removeElement("<Client>");
			if (DeploymentUtil.isRemoteGXDB())
			{
				String dbName = DeploymentUtil.getRemoteGXDB();
				if ((!addedLocations.contains(dbName)) && ((LocationClasses.getLocationClasses(dbName).getClassList().size() != 0)))
					addedLocations.addElement(dbName);
			}

			GXComboBox location = (GXComboBox) selectedLocations.getGXComponent();
			GXComboBox novisibleloc = (GXComboBox) availableLocations.getGXComponent();
			GXComboBox novisiblemain = (GXComboBox) availableMains.getGXComponent();

			Enumeration addedLocs = addedLocations.elements();
			// Each pulled-in location moves from the available box to the selected box without
			// being duplicated. Each pulled-in main then moves from available mains to selected
			// mains in the same way.
			while (addedLocs.hasMoreElements())
			{
				String aLocName = (String) addedLocs.nextElement();
				novisibleloc.removeItem(aLocName);
				if (! location.containsKey(aLocName))
				{
					location.addItem(aLocName, aLocName);
				}
			}
			Enumeration addedMainsEnum = addedMainsName.elements();
			while (addedMainsEnum.hasMoreElements())
			{
				String aMainName = (String) addedMainsEnum.nextElement();

				novisiblemain.removeItem(aMainName);

				if (!selected.containsKey(aMainName))
				{
					selected.addItem(aMainName, aMainName);
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Selected mains that the user chose are saved under SelectedMains. Selected mains added
	 * automatically, plus every main in the available box, are saved under AvailableMains. Because
	 * showMains reads SelectedMains, on the next start only the user's own choices come back
	 * selected. A " (description)" suffix is added only when ARILoader knows the main.
	 */
	public static void saveConfigurationFile()
	{
		GXComboBox mainsBox = new GXComboBox();
		GUIObjectString allMains = new GUIObjectString(mainsBox);
		GXComboBox selectedMainsBox = new GXComboBox();
		GUIObjectString allSelectedMains = new GUIObjectString(selectedMainsBox);

		GXComboBox selectedLocs = (GXComboBox) selectedMains.getGXComponent();
		GXComboBox novisiblemain = (GXComboBox) availableMains.getGXComponent();
		Enumeration keys = selectedLocs.getKeys();
		while (keys.hasMoreElements())
		{
			String keyName = (String) keys.nextElement();

			String description = "";

			MainObject mainObj = ARILoader.getMainObject(keyName);
			if (mainObj != null)
			{
				description = " (" + mainObj.getDescription() + ")";
			}

			if (addedMains.contains(keyName))
			{	// Added by GeneXus.
				selectedMainsBox.addItem(keyName,keyName + description);
			}
			else
			{
				mainsBox.addItem(keyName,keyName + description);
			}
		}

		keys = novisiblemain.getKeys();
		while (keys.hasMoreElements())
		{
			String keyName = (String) keys.nextElement();
			String description = "";

			MainObject mainObj = ARILoader.getMainObject(keyName);
			if (mainObj != null)
			{
				description = " (" + mainObj.getDescription() + ")";
			}
			selectedMainsBox.addItem(keyName,keyName + description);
		}
		getvariables.setListBoxProperty("General","SelectedMains",allMains);
		getvariables.setListBoxProperty("General","AvailableMains",allSelectedMains);
		getvariables.save();
		
	}

	/**
	 * Reverses setupRemainingLocations in WinForms mode. Each auto-added main leaves the selected
	 * list, and those located at "<Client>" go back to the available mains. For each remaining
	 * selected main outside "<Client>", its location is removed from the selected locations, and
	 * its class name is removed from the selected main keys.
	 */
	public static void resetRemainingLocations()
	{
		if ( !DeploymentUtil.isWinForms() )
			return;

		// Remove previously added locations & classes.
		GXComboBox selected = (GXComboBox) selectedMains.getGXComponent();

		GXComboBox location = (GXComboBox) selectedLocations.getGXComponent();
		GXComboBox novisiblemain = (GXComboBox) availableMains.getGXComponent();
		Enumeration addedMainsEnum = addedMains.elements();
		while (addedMainsEnum.hasMoreElements())
		{
			String aMainName = (String) addedMainsEnum.nextElement();
			selected.removeItem(aMainName);

			String description = "";

			MainObject mainObj = ARILoader.getMainObject(aMainName);
			if (mainObj != null)
			{
				description = " (" + mainObj.getDescription() + ")";
			}
			if (mainObj.getLocation().equalsIgnoreCase("<Client>"))
			{
				novisiblemain.addItem(aMainName, aMainName + description);
			}
		}

		Vector classesNames = new Vector();
		Enumeration e = selected.getKeys();
		while (e.hasMoreElements())
		{
			MainObject mainObj = ARILoader.getMainObject( (String) e.nextElement());
			if (mainObj != null && !mainObj.getLocation().equalsIgnoreCase("<Client>"))
			{
				classesNames.addElement(mainObj.getClassName());
				location.removeItem(mainObj.getLocation());
			}
		}

		Enumeration ee = classesNames.elements();
		while (ee.hasMoreElements())
		{
			selected.removeItem( (String) ee.nextElement());
		}
	}
	public static void selectAll(GUIObjectString available, GUIObjectString selected)
	{
		GXComboBox aAvailable = (GXComboBox) available.getGXComponent();
		GXComboBox aSelected = (GXComboBox) selected.getGXComponent();

		Enumeration keys = aAvailable.getKeys();
		while (keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			// Selecting the key first makes getDescription return that item's description. Once
			// every item has been copied, the available box is emptied.
			aAvailable.setValue(key);
			aSelected.addItem(key, aAvailable.getDescription());
		}
		aAvailable.removeAllItems();
	}
	/**
	 * Picks processors by mode: WinForms adds GXWS and WebForms adds WAR. In three-tier mode,
	 * remote call types 9 and 10 add WAR once. Any other type adds JAR and sets
	 * JarDeployment.DO_NOT_INCLUDE_CLIENT_LOCATION for this run. Errors are caught per processor,
	 * so the flag is cleared again after the loop.
	 */
	public static void callProcessors()
	{
		
		Vector processors = new Vector();
		if ( DeploymentUtil.isWinForms())
		{
			processors.addElement(DeploymentUtil.OUTPUT_PROCESSOR_GXWS);
		}
		
		if ( DeploymentUtil.isWebForms())
		{
			processors.addElement(DeploymentUtil.OUTPUT_PROCESSOR_WAR);
		}
		
		if ( DeploymentUtil.isThreeTier() )
		{
			byte remote_Calls_Type = Application.getClientPreferences().getREMOTE_CALLS();

			if (remote_Calls_Type == 10
				|| remote_Calls_Type == 9)
			{	// These remote call types are deployed in a WAR
				if (!processors.contains(DeploymentUtil.OUTPUT_PROCESSOR_WAR))
					processors.addElement(DeploymentUtil.OUTPUT_PROCESSOR_WAR);
			}
			else
			{
				JarDeployment.DO_NOT_INCLUDE_CLIENT_LOCATION = true;
				processors.addElement(DeploymentUtil.OUTPUT_PROCESSOR_JAR);
			}
		}

		Enumeration e = processors.elements();
		while (e.hasMoreElements())
		{
			try {
				String processorClass = ( (OutputProcessor) e.nextElement()).className;

				executeProcess(processorClass);
			}
			catch (Exception ex)
			{
				System.err.println("Error getdata-ProcessOutp: " + ex);
			}
		}
		JarDeployment.DO_NOT_INCLUDE_CLIENT_LOCATION = false;
	}
	
	private static void executeProcess(String processorClass)
	{
		try {
			Class c = Class.forName(processorClass);
			Method m = c.getMethod("process");

			m.invoke(c.newInstance());
		}
		catch (InvocationTargetException e)
		{
			System.err.println("Error running " + processorClass);
			System.err.println(e.getTargetException());
			e.getTargetException().printStackTrace();
		}
		catch (Exception e)
		{
			System.err.println("Error getdata-executeProcess: " + e);
		}
	}
}
