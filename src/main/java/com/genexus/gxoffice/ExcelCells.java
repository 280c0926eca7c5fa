package com.genexus.gxoffice;

import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;

/**
 * One cell of an ExcelDocument. Each value set reaches the document's file at once.
 */
public class ExcelCells
{
	private ExcelDocument document;
	private HSSFCell cell;

	ExcelCells(ExcelDocument document, HSSFCell cell)
	{
		this.document = document;
		this.cell = cell;
	}

	public void setText(String value)
	{
		cell.setCellValue(value);
		document.save();
	}

	public void setNumber(double value)
	{
		cell.setCellValue(value);
		document.save();
	}

	/**
	 * Stores the date as a number shown in a date format, as the spreadsheet keeps dates.
	 */
	public void setDate(Date value)
	{
		cell.setCellValue(value);
		cell.setCellStyle(document.dateStyle);
		document.save();
	}
}
