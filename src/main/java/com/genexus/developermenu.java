/*
 * Launches the developer menu. start flags the application context as a developer menu, resolves a
 * model's GXcfg class to initialize the Application with, and then runs udevelop with the client
 * context handle. The package comes from the first argument, or else from the PACKAGE entry of the
 * model.ini file one directory up. Closing the window exits through Application.exitApplet.
 */
package com.genexus;

import com.genexus.gx.deployment.udevelop;
import com.genexus.gx.deployment.uwizard;
import com.genexus.uifactory.IActionEvent;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IWindowEvent;
import com.genexus.uifactory.IWindowListener;
import com.genexus.util.IniFile;

import java.applet.Applet;

public class developermenu extends Applet implements IActionListener,IWindowListener
{
	static Class developermenuClass;

	public static void main(String args[])
	{
		developermenu uapplet = new developermenu();
		uapplet.start(args);
	}

	public developermenu()
	{
	}

	public void init()
	{
	}

	public void start(String[] args)
	{
		ApplicationContext.getInstance().setDeveloperMenu(true);

		if (args.length > 0)
		{
			String modelPackage = args[0];
			if (!modelPackage.endsWith("."))
				modelPackage += ".";

			try
			{
				Preferences.defaultResourceClass = Class.forName(modelPackage + "GXcfg");
				Application.init(Preferences.defaultResourceClass);
			}
			catch (ClassNotFoundException e)
			{
				// Unlike the ini branch, a missing GXcfg here only prints to standard error and
				// Application.init is never called, though udevelop still runs afterwards.
				System.err.println("Class Not Found " + modelPackage + "GXcfg");
			}
		}
		else
		{
			String SectionName = "Preferences " + GXutil.padl(GXutil.str(Preferences.getGXModelNum() , 3, 0).trim(), 3, "0");


			IniFile modelINI = new IniFile(".." + System.getProperty("file.separator") + "model.ini");

			String modelPackage = modelINI.getProperty(SectionName, "PACKAGE", "");

			// An empty PACKAGE value stays empty, so the lookup becomes a top-level GXcfg class; a
			// non-empty value gets a trailing dot.
			if (modelPackage.length() > 0 && !modelPackage.endsWith("."))
				modelPackage += ".";

			try
			{
				Preferences.defaultResourceClass = Class.forName(modelPackage + "GXcfg");
				Application.init(Preferences.defaultResourceClass);
			}
			catch (ClassNotFoundException e)
			{
				// Falls back to initializing with this class itself, cached in developermenuClass
				// after the first lookup.
				Application.init(developermenuClass == null ? ( developermenuClass = classForName("com.genexus.developermenu") ) : developermenuClass);
			}
		}

		udevelop developer = new udevelop(ClientContext.getHandle());
		developer.execute();
	}

	public void actionPerformed(IActionEvent event)
	{
		uwizard udevelopment = new uwizard(ClientContext.getHandle());
	}

	public void windowOpened(IWindowEvent event)
	{
	}

	public void windowClosing(IWindowEvent event)
	{
		Application.exitApplet();
	}

	public void windowClosed(IWindowEvent event)
	{
	} 

	public void windowIconified(IWindowEvent event)
	{
	}

	public void windowDeiconified(IWindowEvent event)
	{
	}

	public void windowActivated(IWindowEvent event)
	{
	}

	public void windowDeactivated(IWindowEvent event)
	{
	}

	static Class classForName( String s )
	{
		try 
		{
			return Class.forName( s );
		} 
		catch (ClassNotFoundException _ex) 
		{
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
}
