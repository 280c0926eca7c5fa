package com.genexus.gx.deployment;

import com.genexus.ui.GXComboBox;

/**
 * Offers the client location's main objects in the main program combo of the Microsoft EXE
 * window.
 */
class OutputMicrosoftExe
{
	GXComboBox cmbMain;

	void start()
	{
		LocationClasses.getClientLocation().mainsToComboBox(cmbMain);
	}
}
