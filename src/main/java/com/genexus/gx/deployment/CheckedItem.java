/*
 * Holds one file's name, its name inside a JAR or CAB archive, its size and a checksum; there are
 * no setters, so the values are fixed at construction.
 */
package com.genexus.gx.deployment;

class CheckedItem
{
	private String fileName;
	private String fileNameInZip;
	private int fileSize;
	private long checksum;

	public int getFileSize()
	{
		return fileSize;
	}

	public String getFileNameInZip()
	{
		return fileNameInZip;
	}

	public long getChecksum()
	{
		return checksum;
	}
	public CheckedItem(String aFileName, String aFileNameInZip, int aFileSize, long aChecksum)
	{
		fileName = aFileName;
		fileSize = aFileSize;
		checksum = aChecksum;

		// A null archive name means the entry keeps the same path inside the archive as on disk;
		// the three-argument constructor always does this.
		if (aFileNameInZip == null)
			fileNameInZip = aFileName;
		else
			fileNameInZip = aFileNameInZip; // JAR or CABs.
	}

	public CheckedItem(String aFileName, int aFileSize, long aChecksum)
	{
		fileName = aFileName;
		fileSize = aFileSize;
		checksum = aChecksum;

		fileNameInZip = aFileName;
	}
	public String getFileName()
	{
		return fileName;
	}
}
