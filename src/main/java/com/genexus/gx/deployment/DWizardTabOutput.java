/*
 * Lists the output processors a user can pick and runs the ones picked, loading each by class
 * name. startTab first swaps the ugxclien entry in selectedProcessors for ugxwsset. It then adds
 * to processors each registered OutputProcessor that neither box holds yet. callProcessors runs
 * the selected processor classes one after another, and an error in one is printed to standard
 * error without stopping the rest.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GXListBox;
import com.genexus.ui.GXStatusBar;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

class DWizardTabOutput
{	

	GXListBox processors;
	GXListBox selectedProcessors;
	GXListBox selectedMains;
	GXStatusBar statusBar;

	void startTab()
	{	
		// Replace ugxclien with ugxwsset.

		if (selectedProcessors.containsKey("com.genexus.gx.deployment.ugxclien") )
		{
			selectedProcessors.removeItem("com.genexus.gx.deployment.ugxclien");
			selectedProcessors.addItem("com.genexus.gx.deployment.ugxwsset", "GeneXus Web Start Deployment");
		}

		Enumeration e = DeploymentUtil.getOutputProcessors().elements();
		while (e.hasMoreElements())
		{
			OutputProcessor processor = (OutputProcessor) e.nextElement();
			// Checking both boxes means a processor shows up in only one of them, and never twice
			// when startTab runs again.
			if (! selectedProcessors.containsKey(processor.className))
			{
				if (!processors.containsKey(processor.className))
				{
					processors.addItem(processor.className, processor.description);
				}
			}
		}
	}
	void callProcessors()
	{
		Vector mainObjects = new Vector();
		Enumeration mains= selectedMains.getKeys();
		while (mains.hasMoreElements())
		{
			String idMainObject = (String) mains.nextElement();
			mainObjects.addElement(idMainObject);
		}

		Enumeration keys = selectedProcessors.getKeys();
		while (keys.hasMoreElements())
		{
			try {
				String processorClass = (String) keys.nextElement();

				executeProcess(processorClass);
			} 
			catch (Exception ex)
			{
				System.err.println("Error getdata-ProcessOutp: " + ex);
			}
		}
	}

	/**
	 * Needs a public no-argument constructor and a public no-argument process method on the class.
	 * An exception thrown inside process arrives wrapped in InvocationTargetException, so the
	 * inner exception and its stack trace are printed.
	 */
	private void executeProcess(String processorClass)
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
