/*
 * Fills and saves a wizard tab with two pairs of list boxes: available and selected locations, and
 * available and selected main objects. startTab restores the saved location boxes and the names of
 * the mains chosen before from getvariables, rebuilds both main boxes from ARILoader's list of
 * main objects, and adds any location not yet in either box, including the remote GX database when
 * one is set. It then calls showMains to drop the mains whose location is not selected. endTab
 * writes all four boxes back and saves.
 */
package com.genexus.gx.deployment;

import com.genexus.gx.deployment.prolog.ARILoader;
import com.genexus.gx.deployment.prolog.MainObject;
import com.genexus.ui.GUIObject;
import com.genexus.ui.GXListBox;
import com.genexus.ui.GXStatusBar;

import java.util.Enumeration;
import java.util.Hashtable;

class DWizardTabMains {

	GUIObject availableLocations;
	GUIObject selectedLocations;

	GUIObject availableMains;
	GUIObject selectedMains;

	GXStatusBar statusBar;

	public void startTab()
	{
		// Selected locations are restored first, so addUniqueLocation below skips any location
		// that is already chosen.
		getvariables.getListBoxProperty("General", "SelectedLocations", selectedLocations);

		// Load the available locations.
		getvariables.getListBoxProperty("General", "AvailableLocations", availableLocations);

		// Only the keys of the saved SelectedMains are used, to decide which box each main object
		// goes into.
		Hashtable selectedML = getvariables.getListBoxProperties("General", "SelectedMains");
		// Select previous selected Mains.
		GXListBox availableMLbox = (GXListBox)availableMains.getGXComponent();
		GXListBox selectedMLbox = (GXListBox)selectedMains.getGXComponent();

		// Both boxes are cleared so that rebuilding them from ARILoader does not add a second copy
		// of an entry.
		availableMLbox.removeAllItems();
		selectedMLbox.removeAllItems();

		Enumeration objEnum = ARILoader.getMainObjects();
		while (objEnum.hasMoreElements())
		{
			MainObject mobj = (MainObject)objEnum.nextElement();

			if (selectedML.containsKey(mobj.getName()))
				selectedMLbox.addItem(mobj.getName(), mobj.getName() + " (" + mobj.getDescription() + ")");
			else
				availableMLbox.addItem(mobj.getName(), mobj.getName() + " (" + mobj.getDescription() + ")");
		}

		GXListBox availableLocbox = (GXListBox)availableLocations.getGXComponent();
		GXListBox selectedLocbox = (GXListBox)selectedLocations.getGXComponent();

		for (objEnum = ARILoader.getLocations(); objEnum.hasMoreElements();)
			addUniqueLocation(availableLocbox, selectedLocbox, (String)objEnum.nextElement());

		// The remote GX database is offered as a location even if no main object is stored there.
		if(DeploymentUtil.isRemoteGXDB())
			addUniqueLocation(availableLocbox, selectedLocbox, DeploymentUtil.getRemoteGXDB());

		// Rebuilding ignores locations, so showMains must then remove the mains whose location is
		// not among the selected ones.
		showMains();
	}

	public void endTab()
	{
		getvariables.setListBoxProperty("General", "SelectedLocations", selectedLocations);
		getvariables.setListBoxProperty("General", "AvailableLocations", availableLocations);

		// AvailableMains is saved too, but startTab rebuilds that box from ARILoader and does not
		// read it back.
		getvariables.setListBoxProperty("General", "SelectedMains", selectedMains);
		getvariables.setListBoxProperty("General", "AvailableMains", availableMains);

		getvariables.save();
	}


	/**
	 * Keeps the main boxes in line with the selected locations. A main at a selected location is
	 * added to the available box only if it is in neither box, so the user's choices stay as they
	 * are. Any other main is removed from both boxes. For example, deselecting location X removes
	 * every main at X, even from the selected box.
	 */
	public void showMains()
	{
		GXListBox availableMLbox = (GXListBox)availableMains.getGXComponent();
		GXListBox selectedMLbox = (GXListBox)selectedMains.getGXComponent();
		GXListBox selectedLocationsbox = (GXListBox)selectedLocations.getGXComponent();

		for (Enumeration objEnum = ARILoader.getMainObjects(); objEnum.hasMoreElements();)
		{
			MainObject mobj = (MainObject)objEnum.nextElement();

			if (selectedLocationsbox.containsKey(mobj.getLocation()))
			{
				if ( !selectedMLbox.containsKey(mobj.getName()) && !availableMLbox.containsKey(mobj.getName()))
					availableMLbox.addItem(mobj.getName(), mobj.getName() + " (" + mobj.getDescription() + ")");
			}
			else
			{
				if (selectedMLbox.containsKey(mobj.getName()))
					selectedMLbox.removeItem(mobj.getName());

				if (availableMLbox.containsKey(mobj.getName()))
					availableMLbox.removeItem(mobj.getName());
			}
		}
	}

	/**
	 * Adds the location only if it is in neither box, so each location appears once across the
	 * pair.
	 */
	private static void addUniqueLocation(GXListBox availableLocbox, GXListBox selectedLocationsbox, String location)
	{
		if (availableLocbox.containsKey(location) || selectedLocationsbox.containsKey(location))
			return;

		availableLocbox.addItem(location, location);
	}
}
