/*
 * Holds the Web Start deployment options: application identity, dependencies, target VM, DCOM
 * setup, VM install, CD setup, runtime arguments and custom directories. The protected constructor
 * sets every field at once, and the fields are read directly, since the class has no setters.
 * Dependencies keep a reference to one instance.
 */
package com.genexus.gx.deployment;

import com.genexus.ui.GUIObjectString;

public class GXWSSettings
{
	protected String appName;
	protected String dirPrepend;
	protected String version;
	protected boolean includeDeps;
	protected GUIObjectString depsGUI;
	protected String depsPath;
	protected String vendor;
	protected String description;
	protected int targetVM;
	/**
	 * The DCOM flags apply together with includeDCOMSetup and dcomAuthType; they are stored as
	 * given, with no check between them.
	 */
	protected boolean includeDCOMSetup, dcomTcp, dcomHttp, dcomHttpFirst;
	protected byte dcomAuthType;
	protected boolean instVM;
	protected boolean instCurrentVM;
	protected String instUserVM;
	protected boolean includeClientCfg;
	protected boolean createCDSetup;
	/**
	 * The CDSetup fields are the CD-install counterparts of instVM, instCurrentVM and instUserVM.
	 */
	protected String CDSetupTargetDir;
	protected boolean CDSetupInstallVM;
	protected boolean CDSetupInstallCurrentVM;
	protected String CDSetupInstallUserVM;
	protected String CDSetupVMLocation;
	protected String CDSetupAppURL;
	protected boolean CDSetupAskAppURL;
	protected boolean CDSetupOverwriteGXWS;
	protected String runtimeArgs;
	protected String gxwsProperties;
	protected boolean useCustomTargetDir;
	protected String customTargetDir;
	protected boolean useGXClassD;
	protected boolean useCustomServerAppDir;
	protected String customServerAppDir;
	protected boolean installApplicationToAllUsers;
	protected boolean splitMainJarInClasses;

	/**
	 * Arguments are positional, and gxwsProperties comes after customServerAppDir, not where its
	 * field is declared, so callers must follow this parameter order exactly.
	 */
	protected GXWSSettings(String appName, String version, boolean includeDeps, GUIObjectString depsGUI,
		String depsPath, String vendor, String description, int targetVM, boolean includeDCOMSetup, boolean dcomTcp, boolean dcomHttp, boolean dcomHttpFirst, byte dcomAuthType, boolean instVM,
		boolean instCurrentVM, String instUserVM, boolean includeClientCfg, boolean createCDSetup, String CDSetupTargetDir,
		boolean CDSetupInstallVM, boolean CDSetupInstallCurrentVM, String CDSetupInstallUserVM, String CDSetupVMLocation,
		String CDSetupAppURL, boolean CDSetupAskAppURL, boolean CDSetupOverwriteGXWS, String runtimeArgs,
		boolean useCustomTargetDir, String customTargetDir, boolean useGXClassD, boolean useCustomServerAppDir,
		String customServerAppDir, String gxwsProperties, boolean installApplicationToAllUsers, boolean splitMainJarInClasses)
	{
		// Double quotes in the name become single quotes, e.g. My "App" is stored as My 'App';
		// every other value is kept as passed.
		this.appName = appName.replace('"', '\'');
		this.version = version;
		this.includeDeps = includeDeps;
		this.depsGUI = depsGUI;
		this.depsPath = depsPath;
		this.vendor = vendor;
		this.description = description;
		this.targetVM = targetVM;
		this.includeDCOMSetup = includeDCOMSetup;
		this.dcomTcp = dcomTcp;
		this.dcomHttp = dcomHttp;
		this.dcomHttpFirst = dcomHttpFirst;
		this.dcomAuthType = dcomAuthType;
		this.instVM = instVM;
		this.instCurrentVM = instCurrentVM;
		this.instUserVM = instUserVM;
		this.includeClientCfg = includeClientCfg;
		this.createCDSetup = createCDSetup;
		this.CDSetupTargetDir = CDSetupTargetDir;
		this.CDSetupInstallVM = CDSetupInstallVM;
		this.CDSetupInstallCurrentVM = CDSetupInstallCurrentVM;
		this.CDSetupInstallUserVM = CDSetupInstallUserVM;
		this.CDSetupVMLocation = CDSetupVMLocation;
		this.CDSetupAppURL = CDSetupAppURL;
		this.CDSetupAskAppURL = CDSetupAskAppURL;
		this.CDSetupOverwriteGXWS = CDSetupOverwriteGXWS;
		this.runtimeArgs = runtimeArgs;
		this.useCustomTargetDir = useCustomTargetDir;
		this.customTargetDir = customTargetDir;
		this.useGXClassD = useGXClassD;
		this.useCustomServerAppDir = useCustomServerAppDir;
		this.customServerAppDir = customServerAppDir;
		this.gxwsProperties = gxwsProperties;
		this.installApplicationToAllUsers = installApplicationToAllUsers;
		this.splitMainJarInClasses = splitMainJarInClasses;
	}
}
