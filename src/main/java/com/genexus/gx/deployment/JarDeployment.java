/*
 * Drives JAR creation for deployment locations shown in two list boxes. loadLocations fills
 * locationList with every known location not already in either box. createJarFiles builds one JAR
 * per key in fileList and reports progress and errors through the optional status bar. Both lists
 * must be assigned before either method runs, because they are used without null checks.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GXListBox;
import com.genexus.ui.GXStatusBar;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class JarDeployment
{
        /**
         * When true, loadLocations removes the "<Client>" entry from both lists.
         */
        public static boolean DO_NOT_INCLUDE_CLIENT_LOCATION = false;

        public JarDeployment()
        {
        }

        GXListBox locationList, fileList;
        GXStatusBar statusBar;

        private void statusMsg(String msg)
        {
        if(statusBar != null)
                statusBar.setStatusPanelText(0, msg);
        }

        void loadLocations()
        {
                locationList.removeAllItems();

                Enumeration locations = LocationClasses.getLocationsList();
                while(locations.hasMoreElements())
                {
                        String key = (String)locations.nextElement();
                        if(!locationList.containsKey(key) && !fileList.containsKey(key))
                                locationList.addItem(key, key);
                }
                if(DO_NOT_INCLUDE_CLIENT_LOCATION)
                {
                fileList.removeItem("<Client>");
                locationList.removeItem("<Client>");
                }
        }

        void createJarFiles(String package_file)
        {
                statusMsg("Building JAR files ...");
                for(Enumeration e0 = fileList.getKeys(); e0.hasMoreElements();)
                {
                        LocationClasses loc = LocationClasses.getLocationClasses((String)e0.nextElement());
                        try
                        {
                                Vector filelist = loc.getClassList();
                                // With package_file "S", the client location also carries
                                // client.cfg from the package directory.
                                if(loc.isClient() && package_file.equals("S"))
                                {
                                        filelist.addElement(DeploymentUtil.getPackageDir() + "client.cfg");
                                }
				// The first main class, if any, becomes the Main-Class; otherwise the JAR gets no
				// Main-Class entry.
				if (loc.getMainList().size() > 0)
					JarBuild2.jarBuild(filelist, loc.getLocationFileName() + ".jar", (String) loc.getMainList().elementAt(0));
				else
					JarBuild2.jarBuild(filelist, loc.getLocationFileName() + ".jar");
                        }
                        catch(IOException ex)
                        {
                                // The failure is shown and the loop moves on to the next location.
                                statusMsg("Error while building JAR file " + ex.getMessage());
                        }
                        catch(LoadException ex)
                        {
                                statusMsg("Error while building JAR file " + ex.getMessage());
                        }
                }
                // The status text is cleared once every location has been processed.
                statusMsg("");
        }
}
