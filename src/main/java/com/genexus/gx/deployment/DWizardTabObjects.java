/*
 * Drives a wizard tab that edits the files packed for each location. startTab copies the selected
 * locations into the combo, resets LocationClasses and registers the class of each selected main
 * with the entry for its location, then records the current location. reloadSelectedLocation saves
 * the previously shown location's classes to its ini file before it lists the classes of the
 * current one, so lastLocation must always name the location whose data is on screen. The add,
 * delete and class-list methods all act on the LocationClasses of the location now shown in the
 * combo.
 */
package com.genexus.gx.deployment;

import com.genexus.gx.deployment.prolog.ARILoader;
import com.genexus.gx.deployment.prolog.MainObject;
import com.genexus.ui.GXCheckBox;
import com.genexus.ui.GXComboBox;
import com.genexus.ui.GXCommonDialogs;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXStatusBar;
import com.genexus.uifactory.IGXButton;
import com.genexus.uifactory.ILabel;

import java.util.Enumeration;

// Processes the location tab of the deployment wizard.

class DWizardTabObjects
{
	GXListBox selectedLocations;
	GXListBox selectedMains;
	GXComboBox locationCombo;
	GXListBox locationObjects;
	GXCheckBox addFromFile;
	ILabel classListFile;

	String lastLocation;
	GXStatusBar statusBar;

	void startTab()
	{
		loadLocations();
		setMainList();

		// Recorded so that reloadSelectedLocation can tell when the combo has moved to another
		// location and save the old one first.
		lastLocation = getCurrentLocation();
	}

	/**
	 * The button is disabled when the deployment is for web forms and enabled otherwise.
	 */
	static void setupButton(IGXButton button)
	{
		button.setEnabled(!DeploymentUtil.isWebForms());
	}

	void reloadSelectedLocation() throws LoadException
	{
		statusMsg("Loading classes...");

		// if there's an old selected location, save the classes in the ini file
		if (!lastLocation.equals(getCurrentLocation()))
		{
			// The old location is saved before lastLocation changes; in the other order, the edits
			// made to the location left behind would not be written to its ini file.
			LocationClasses.getLocationClasses(lastLocation).saveINI();
			lastLocation = getCurrentLocation();
		}

		LocationClasses locationClasses;

		locationClasses = LocationClasses.getLocationClasses(getCurrentLocation());
		locationClasses.classesToListBox(locationObjects);

		// Refreshes the add-from-file checkbox and caption for the location now shown.
		setAddFrom();

		statusMsg("");
	}

	void addImages()
	{
		String[] files = GXCommonDialogs.gxselmulfiles("", "All Image Files (*.bmp, *.gif, *.jpg)|*.jpg;*.gif;*.bmp|Bitmap Files (*.bmp)|*.bmp|GIF Files (*.gif)|*.gif|JPG Files (*.jpg)|*.jpg",
			"Select Image", "Open", 0L);
		LocationClasses locationClasses = LocationClasses.getLocationClasses(getCurrentLocation());

		for (int i=0; i<files.length; i++)
		{
			// Each image is registered under its relative path, together with the result of
			// DeploymentUtil.copyFile for that image.
			locationClasses.addExtraFile(DeploymentUtil.getRelativePath(files[i]), DeploymentUtil.copyFile(files[i]));
		}
	}

	void addObjects()
	{
		String[] files = GXCommonDialogs.gxselmulfiles("", "Java Class Files (*.class)|*.class|All files (*.*)|*.*",
			"Select Object", "Open", 0L);
		LocationClasses locationClasses = LocationClasses.getLocationClasses(getCurrentLocation());

		for (int i=0; i<files.length; i++)
			locationClasses.addClassFile(DeploymentUtil.getRelativePath(files[i]));
	}

	void setAddFrom()
	{
		String clsListFile =
			LocationClasses.getLocationClasses(getCurrentLocation()).getClassListFile();
		// An empty name means no class list file is set: the checkbox is cleared and the caption
		// is blank; otherwise the box is checked and the relative path is shown.
		if (clsListFile.length()==0)
		{
			addFromFile.setValue(0);
			classListFile.setCaption("");
		}
		else
		{
			addFromFile.setValue(1);
			classListFile.setCaption(DeploymentUtil.getRelativePath(clsListFile));
		}
	}

	/**
	 * A checkStatus of 0 (unchecked) clears the class list file; any other value opens the file
	 * chooser instead.
	 */
	void setClassListFile(byte checkStatus)
	{
		if (checkStatus==0)
		{
			LocationClasses.getLocationClasses(getCurrentLocation()).setClassListFile("");
			classListFile.setCaption("");
		}
		else
		{
			selectClassListFile();
		}
	}

	void selectClassListFile()
	{
		String[] file = new String[1];
		file[0] = "";
		GXCommonDialogs.gxselfile(file, "", "List files (*.lst)|*.lst|All files (*.*)|*.*", "Select class list file", "Select", 0);
		// An empty result leaves both the previous class list file and the caption unchanged.
		if (file[0].length()>0)
		{
			LocationClasses.getLocationClasses(getCurrentLocation()).setClassListFile(file[0]);
			classListFile.setCaption(DeploymentUtil.getRelativePath(file[0]));
		}
	}

	void deleteFile(String fileName)
	{
		LocationClasses.getLocationClasses(getCurrentLocation()).removeFile(fileName);
	}

	byte canDelete(String fileName)
	{
		// Returns 1 when LocationClasses reports the file as added and 0 otherwise, as a byte
		// flag.
		return LocationClasses.getLocationClasses(getCurrentLocation()).isAddedFile(fileName) ?(byte)1:(byte)0;
	}

	void endTab()
	{
	}

	private void loadLocations()
	{
		selectedLocations.copyElements(locationCombo);
	}

	private void setMainList()
	{
		// resetAll runs first, so each startTab registers mains from the current selection alone.
		LocationClasses.resetAll();
		for (Enumeration keyEnum = selectedMains.getKeys(); keyEnum.hasMoreElements();)
		{
			String classMain = (String)keyEnum.nextElement();
			// The keys of selectedMains are main names; each one is looked up in ARILoader to get
			// its location and class name.
			MainObject mo = ARILoader.getMainObject(classMain);

			// the location of the main will from where we'll search a 'package'.
			LocationClasses.getLocationClasses(mo.getLocation()).addMain(mo.getClassName());
		}
	}

	private String getCurrentLocation()
	{
		return locationCombo.getStringValue();
	}

	private void statusMsg(String msg)
	{
		// Messages are dropped when no status bar has been assigned.
		if (statusBar!=null)
			statusBar.setStatusPanelText(0, msg);
	}
}
