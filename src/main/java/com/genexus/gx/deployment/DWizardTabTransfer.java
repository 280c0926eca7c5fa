/*
 * Keeps the transfer form fields in step with the TransferOptions of each deployment location. The
 * fields show one location at a time, and lastLocation records which one. On each locationChange
 * the fields are written back to that location's options and INI before the newly chosen
 * location's options are loaded. validate then checks the stored options of every location.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GUIObject;
import com.genexus.ui.GUIObjectByte;
import com.genexus.ui.GUIObjectString;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXStatusBar;

import java.io.File;
import java.util.Enumeration;

class DWizardTabTransfer
{
	GXListBox selectedLocations;
	GXListBox locations;
	GUIObjectByte transferLocation;
	GUIObjectString locationName;
	GUIObjectString transferType;

	GUIObjectString targetDir;
	GUIObjectString ftpHost;
	GUIObjectString ftpUser;
	GUIObjectString ftpPassword;

	/**
	 * An empty value means no location is loaded yet, so the first locationChange has nothing to
	 * save.
	 */
	String lastLocation = "";
	GXStatusBar statusBar;


	void startTab()
	{
		selectedLocations.copyElements(locations);
		locationChange();
		lastLocation = locations.getStringValue();
	}
	
	private void saveLastLocation()
	{
		LocationClasses lc = LocationClasses.getLocationClasses(lastLocation);
		TransferOptions to = lc.getTransferOptions();

		to.setTransferFiles(transferLocation.getValue());
		to.setLocationFileName(locationName.getValue());
		to.setTransferType(transferType.getValue());
		to.setTargetDir(targetDir.getValue());
		to.setFTPHost(ftpHost.getValue());
		to.setFTPUser(ftpUser.getValue());
		to.setFTPPassword(ftpPassword.getValue());
		to.saveINI();
	}

	void locationChange()
	{
		if (lastLocation.length() != 0)
		{
			saveLastLocation();
		
		}

		lastLocation = locations.getStringValue();
		LocationClasses lc = LocationClasses.getLocationClasses(lastLocation);
		TransferOptions to = lc.getTransferOptions();

		transferLocation.setValue(to.getTransferFiles());
		locationName.setValue(to.getLocationFileName());
		transferType.setValue(to.getTransferType());
		targetDir.setValue(to.getTargetDir());
		ftpHost.setValue(to.getFTPHost());
		ftpUser.setValue(to.getFTPUser());
		ftpPassword.setValue(to.getFTPPassword());

	}
	/**
	 * errorMessage and errorLocation are one-element output arrays. The method returns the field
	 * that should take focus for the first failing location, or null when every location passes.
	 */
	GUIObject validate(String errorMessage[], String errorLocation[])
	{
		// If there are locations with files and the target directory is empty => Error
		errorMessage[0] = "";

		Enumeration keys = locations.getKeys();
		while (keys.hasMoreElements())
		{
			String location = (String) keys.nextElement();

			LocationClasses lc = LocationClasses.getLocationClasses(location);
			TransferOptions to = lc.getTransferOptions();

			// Each location's INI is saved before its checks, whether or not it transfers files.
			to.saveINI();
			// Locations that transfer no files are not validated at all.
			if (to.getTransferFiles() == 0)
			{
				continue;
			}
			
			// Set before the checks so it names the failing location; on success it still holds
			// the last location checked.
			errorLocation[0] = lc.getLocation();
			if (to.getTargetDir().trim().length() == 0)
			{
				errorMessage[0] = "The target directory can't be empty";
				return targetDir;
			}

			// "C" requires the target directory to exist on this machine, and "F" requires a
			// non-blank FTP host. Other types only need the non-empty directory checked above.
			if (to.getTransferType().equals("C"))
			{
				File targetFile = new File(to.getTargetDir());
				
				if (!targetFile.exists())
				{
					errorMessage[0] = "The target directory doesn't exists";
					return targetDir;
				}
			}
			else if (to.getTransferType().equals("F"))
			{
				if (to.getFTPHost().trim().length() == 0)
				{
					errorMessage[0] = "Invalid FTP Host";
					return ftpHost;
				}
			}
		}
		return null;
	}
}
