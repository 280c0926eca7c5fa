package com.genexus.gx.deployment;

import com.genexus.util.IniFile;

/**
 * How a location's files are transferred, kept in deployment.ini in the location's own section:
 * TransferFiles (0 or 1), LocationFileName (blank for the default name), TransferType ("C" copy,
 * "F" FTP), TargetDir, FTPHost, FTPUser and FTPPassword (encrypted). The values are read when the
 * object is made; saveINI puts them back into the IniFile, whose owner saves the file.
 */
class TransferOptions
{
	private IniFile ini;
	private String location;
	private byte transferFiles;
	private String locationFileName, transferType, targetDir, ftpHost, ftpUser, ftpPassword;

	TransferOptions(IniFile ini, String location)
	{
		this.ini = ini;
		this.location = location;
		try
		{
			transferFiles = Byte.parseByte(ini.getProperty(location, "TransferFiles", "0").trim());
		}
		catch (NumberFormatException e)
		{
			transferFiles = 0;
		}
		locationFileName = ini.getProperty(location, "LocationFileName", "");
		transferType = ini.getProperty(location, "TransferType", "C");
		targetDir = ini.getProperty(location, "TargetDir", "");
		ftpHost = ini.getProperty(location, "FTPHost", "");
		ftpUser = ini.getProperty(location, "FTPUser", "");
		ftpPassword = ini.getPropertyEncrypted(location, "FTPPassword", "");
	}

	void saveINI()
	{
		ini.setProperty(location, "TransferFiles", transferFiles);
		ini.setProperty(location, "LocationFileName", locationFileName);
		ini.setProperty(location, "TransferType", transferType);
		ini.setProperty(location, "TargetDir", targetDir);
		ini.setProperty(location, "FTPHost", ftpHost);
		ini.setProperty(location, "FTPUser", ftpUser);
		ini.setPropertyEncrypted(location, "FTPPassword", ftpPassword);
	}

	byte getTransferFiles()
	{
		return transferFiles;
	}

	void setTransferFiles(byte transferFiles)
	{
		this.transferFiles = transferFiles;
	}

	String getLocationFileName()
	{
		return locationFileName;
	}

	void setLocationFileName(String locationFileName)
	{
		this.locationFileName = locationFileName;
	}

	String getTransferType()
	{
		return transferType;
	}

	void setTransferType(String transferType)
	{
		this.transferType = transferType;
	}

	String getTargetDir()
	{
		return targetDir;
	}

	void setTargetDir(String targetDir)
	{
		this.targetDir = targetDir;
	}

	String getFTPHost()
	{
		return ftpHost;
	}

	void setFTPHost(String ftpHost)
	{
		this.ftpHost = ftpHost;
	}

	String getFTPUser()
	{
		return ftpUser;
	}

	void setFTPUser(String ftpUser)
	{
		this.ftpUser = ftpUser;
	}

	String getFTPPassword()
	{
		return ftpPassword;
	}

	void setFTPPassword(String ftpPassword)
	{
		this.ftpPassword = ftpPassword;
	}
}
