package com.genexus.gxoffice;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

/**
 * An xls workbook of one sheet kept in step with its file: the file is written when the document is
 * opened and again after every cell that is set, as callers never save it themselves.
 */
public class ExcelDocument
{
	private String fileName;
	private HSSFWorkbook workbook;
	HSSFCellStyle dateStyle;

	/**
	 * Starts a new, empty workbook that replaces fileName.
	 */
	public void Open(String fileName)
	{
		this.fileName = fileName;
		workbook = new HSSFWorkbook();
		workbook.createSheet();
		dateStyle = workbook.createCellStyle();
		dateStyle.setDataFormat(workbook.createDataFormat().getFormat("m/d/yy"));
		save();
	}

	/**
	 * The cell at a 1-based row and column.
	 */
	public ExcelCells Cells(int row, int col)
	{
		HSSFSheet sheet = workbook.getSheetAt(0);
		HSSFRow line = sheet.getRow(row - 1);
		if (line == null)
			line = sheet.createRow(row - 1);
		return new ExcelCells(this, line.getCell(col - 1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
	}

	void save()
	{
		try (FileOutputStream out = new FileOutputStream(fileName))
		{
			workbook.write(out);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
