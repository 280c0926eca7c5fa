/*
 * Declares the calls a report goes through, each answering with a boolean: document and page start
 * and end, printer setup, drawing of text, lines, bitmaps and rectangles, and viewer window
 * control. Each drawing call takes four ints, ldx1 to ldx4, after the handle and any string.
 */
package com.genexus.reports;

/**
 * A report viewer and printer: the report engine draws each page through these calls. Every call
 * answers whether it succeeded. hReport is the report's handle.
 */
public interface IGXReportViewerImpl
{
	boolean gxStartDoc(int hReport);

	boolean gxEndDoc(int hReport, int num);

	boolean gxShutdown();

	boolean gxOpenDoc(String file);

	boolean gxPrInit(int[] reportAttr, int res, int[] font, int[] bold, int iprops, String frontendProduct, String printBackend, String prdoptions, int maedev, int medev, int paperlen, int paperwid, int paperkind, int ppap, int ptport, int print, int dture, int pb, int pi);

	boolean gxPrTextInit(int[] reportAttr, int res, int[] font, int[] bold, String name, String fam, String sty, int props, int ppap, int ptypist, int pb, int invmod, int inv);

	boolean gxPrnCfg(String msg);

	boolean gxPrnCmd(int hReport, String msg);

	boolean gxStartPg(int hReport, int num);

	boolean gxEndPg(int hReport, int ldx1);

	boolean gxEndPrn(int hReport, int num);

	boolean gxSetTextMode(int hReport, int num, int ldx1, int ldx2);

	/**
	 * Takes the same parameters as gxDwText, without gxDwText's last four ints.
	 */
	boolean gxDwTextNB(int hReport, String parm, int ldx1, int ldx2, int ldx3, int ldx4, String parm2, int props2, int pb, boolean prop3, boolean prop4, boolean prop5, boolean prop6, int pa, int pb1, int pc, int pd);

	boolean gxSetDocFormat(int hReport, int num);

	boolean gxSetDocName(int hReport, String name);

	boolean gxDwText(int hReport, String parm, int ldx1, int ldx2, int ldx3, int ldx4, String parm2, int props2, int pb, boolean prop3, boolean prop4, boolean prop5, boolean prop6, int pa, int pb1, int pc, int pd, int ppt, int pl, int pbp, int pip);

	boolean gxDwLine(int hReport, int ldx1, int ldx2, int ldx3, int ldx4, int ps, int width, int type, int par);

	boolean gxDwBMap(int hReport, String par, int ldx1, int ldx2, int ldx3, int ldx4);

	/**
	 * Takes gxDwRectNB's parameters plus ps, width, type and par, placed after the four ldx ints
	 * as in gxDwLine.
	 */
	boolean gxDwRect(int hReport, int ldx1, int ldx2, int ldx3, int ldx4, int ps, int width, int type, int par, int fi, int ft, int fw, int fp);

	boolean gxDwRectNB(int hReport, int ldx1, int ldx2, int ldx3, int ldx4, int fi, int ft, int fw, int fp);

	/**
	 * These window calls, like gxRVSetLanguage and gxIsAlive, take no hReport.
	 */
	boolean gxRptWndMaximize();

	boolean gxRptWndNormal();

	boolean gxRptWndOnTop();

	boolean gxRptSilentMode();

	boolean gxRptMng();

	boolean gxRVSetLanguage(String language);

	boolean gxIsAlive();

	/**
	 * The only liveness check that takes a report handle.
	 */
	boolean gxIsAliveDoc(int hReport);
}
