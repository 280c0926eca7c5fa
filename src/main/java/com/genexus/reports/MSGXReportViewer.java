/*
 * Bridges the IGXReportViewerImpl interface to a set of native static functions, so every report
 * viewer operation runs outside the Java code. Each public method makes the same two steps: it
 * asserts the Microsoft VM SYSTEM permission, then forwards its arguments unchanged to the native
 * function with the matching name and returns that function's boolean. The class keeps no fields,
 * so any state, such as what an hReport handle refers to, is held on the native side. Any order
 * the calls need is set by the native library and the interface's callers; the Java code checks
 * none of it.
 */
package com.genexus.reports;

class MSGXReportViewer implements IGXReportViewerImpl
{
 	/**
 	 * Every native declaration needs its implementation bound by the runtime before the first
 	 * call; if it is not bound, calling it throws UnsatisfiedLinkError rather than returning
 	 * false.
 	 */
 	private native static boolean GxShutdown();
 	private native static boolean GxRVSetLanguage(String language);
	private native static boolean GxOpenDoc(String file);
	/**
	 * Array arguments such as reportAttr, font and bold are passed as the same array references,
	 * so any write the native code makes to them is what the caller sees afterward.
	 */
	private native static boolean GxPrInit(int[] reportAttr, int res, int[] font, int[] bold, int iprops, String frontendProduct, String printBackend, String prdoptions , int maedev, int medev, int paperlen, int paperwid, int paperkind, int ppap, int ptport, int print, int dture, int pb, int pi);
	private native static boolean GxPrTextInit(int[] reportAttr, int res, int[] font, int[] bold, String name, String fam, String sty, int props, int ppap, int ptypist, int pb, int invmod, int inv);
	private native static boolean GxPrnCfg(String msg);
	/**
	 * The int hReport passed to the document-level functions is never created or checked in Java;
	 * it is whatever value the caller holds.
	 */
	private	native static boolean GxPrnCmd(int hReport, String msg);
	private	native static boolean StartDocument(int hReport);
	private	native static boolean GxStartPg(int hReport, int num);
	private native static boolean GxEndPg(int hReport, int ldx1);
	private native static boolean GxEndPrn(int hReport, int num);
	private native static boolean GxEndDoc(int hReport, int num);
	private native static boolean GxSetTextMode(int hReport, int num, int ldx1, int ldx2);
	private native static boolean GxDwTextNB(int hReport, String parm, int ldx1, int ldx2, int ldx3, int ldx4, String parm2, int props2, int pb, boolean prop3, boolean prop4, boolean prop5, boolean prop6, int pa, int pb1, int pc, int pd);
	private native static boolean GxSetDocFormat(int hReport, int num);
	private native static boolean GxSetDocName(int hReport, String name);
	private native static boolean GxDwText(int hReport, String parm, int ldx1, int ldx2, int ldx3, int ldx4, String parm2, int props2, int pb, boolean prop3, boolean prop4, boolean prop5, boolean prop6, int pa, int pb1, int pc, int pd, int ppt, int pl, int pbp, int pip);
	private native static boolean GxDwLine(int hReport, int ldx1, int ldx2, int ldx3, int ldx4, int ps, int width, int type, int par);
	private native static boolean GxDwBMap(int hReport, String par, int ldx1, int ldx2, int ldx3, int ldx4);
	private native static boolean GxDwRect(int hReport, int ldx1, int ldx2, int ldx3, int ldx4, int ps, int width, int type, int par , int fi, int ft, int fw, int fp);
	private native static boolean GxDwRectNB(int hReport, int ldx1, int ldx2, int ldx3, int ldx4, int fi, int ft, int fw, int fp);
	private native static boolean GxRptWndMaximize();
	private native static boolean GxRptWndNormal();
	private native static boolean GxRptWndOnTop();
	private native static boolean GxRptSilentMode();
	private native static boolean GxRptMng();
	private native static boolean GxIsAlive();
	private native static boolean GxIsAliveDoc(int hReport);

	/**
	 * The constructor does no work, and the object has no state, so any two instances behave the
	 * same.
	 */
	public MSGXReportViewer() {}

	public boolean gxStartDoc(int hReport) {
		// The assertion is repeated in each method because a Microsoft VM permission assertion
		// covers only the frame that makes it and ends when that method returns. If the calling
		// code has not been granted SYSTEM, the assert throws and the native call is never
		// reached.
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return StartDocument(hReport);
	}

	public boolean gxEndDoc(int hReport, int num) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxEndDoc(hReport, num);
	}

	public boolean gxShutdown() {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxShutdown();
	}

	public boolean gxOpenDoc(String file) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxOpenDoc(file);
	}

	/**
	 * Takes nineteen arguments and forwards them in the same order, so adding or moving a
	 * parameter means changing the interface, this method and the native signature together.
	 */
	public boolean gxPrInit(int[] reportAttr, int res, int[] font, int[] bold, int iprops, String frontendProduct, String printBackend, String prdoptions , int maedev, int medev, int paperlen, int paperwid, int paperkind, int ppap, int ptport, int print, int dture, int pb, int pi) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxPrInit(reportAttr, res, font, bold, iprops, frontendProduct, printBackend, prdoptions, maedev, medev, paperlen, paperwid, paperkind, ppap, ptport, print, dture, pb, pi);
	}

	/**
	 * Forwards thirteen arguments, including three Strings, straight through; null Strings are not
	 * screened here, so how null is handled depends on the native code.
	 */
	public boolean gxPrTextInit(int[] reportAttr, int res, int[] font, int[] bold, String name, String fam, String sty, int props, int ppap, int ptypist, int pb, int invmod, int inv) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxPrTextInit(reportAttr, res, font, bold, name, fam, sty, props, ppap, ptypist, pb, invmod, inv);
	}

	public boolean gxPrnCfg(String msg) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxPrnCfg(msg);
	}

	/**
	 * The msg String goes to the native side exactly as given, with the handle in front of it.
	 */
	public boolean gxPrnCmd(int hReport, String msg) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxPrnCmd(hReport, msg);
	}

	public boolean gxStartPg(int hReport, int num) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxStartPg(hReport, num);
	}

	public boolean gxEndPg(int hReport, int ldx1) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxEndPg(hReport, ldx1);
	}

	public boolean gxEndPrn(int hReport, int num) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxEndPrn(hReport, num);
	}

	public boolean gxSetTextMode(int hReport, int num, int ldx1, int ldx2) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxSetTextMode(hReport, num, ldx1, ldx2);
	}

	/**
	 * Takes the first seventeen parameters of gxDwText and omits its last four ints (ppt, pl, pbp,
	 * pip); otherwise the two methods forward in the same order.
	 */
	public boolean gxDwTextNB(int hReport, String parm, int ldx1, int ldx2, int ldx3, int ldx4, String parm2, int props2, int pb, boolean prop3, boolean prop4, boolean prop5, boolean prop6, int pa, int pb1, int pc, int pd) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxDwTextNB(hReport, parm, ldx1, ldx2, ldx3, ldx4, parm2, props2, pb, prop3, prop4, prop5, prop6, pa, pb1, pc, pd);
	}

	public boolean gxSetDocFormat(int hReport, int num) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxSetDocFormat(hReport, num);
	}

	public boolean gxSetDocName(int hReport, String name) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxSetDocName(hReport, name);
	}

	/**
	 * Forwards twenty-one arguments in order; the four booleans prop3 to prop6 sit between pb and
	 * pa, so keeping the positions aligned with the native signature matters more than the names.
	 */
	public boolean gxDwText(int hReport, String parm, int ldx1, int ldx2, int ldx3, int ldx4, String parm2, int props2, int pb, boolean prop3, boolean prop4, boolean prop5, boolean prop6, int pa, int pb1, int pc, int pd, int ppt, int pl, int pbp, int pip) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxDwText(hReport, parm, ldx1, ldx2, ldx3, ldx4, parm2, props2, pb, prop3, prop4, prop5, prop6, pa, pb1, pc, pd, ppt, pl, pbp, pip);
	}

	public boolean gxDwLine(int hReport, int ldx1, int ldx2, int ldx3, int ldx4, int ps, int width, int type, int par) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxDwLine(hReport, ldx1, ldx2, ldx3, ldx4, ps, width, type, par);
	}

	public boolean gxDwBMap(int hReport, String par, int ldx1, int ldx2, int ldx3, int ldx4) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxDwBMap(hReport, par, ldx1, ldx2, ldx3, ldx4);
	}

	/**
	 * Passes the four coordinate-style ints, then ps, width, type and par, then fi, ft, fw and fp,
	 * thirteen values in all, to the native function.
	 */
	public boolean gxDwRect(int hReport, int ldx1, int ldx2, int ldx3, int ldx4, int ps, int width, int type, int par , int fi, int ft, int fw, int fp) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxDwRect(hReport, ldx1, ldx2, ldx3, ldx4, ps, width, type, par , fi, ft, fw, fp);
	}

	/**
	 * Matches gxDwRect with ps, width, type and par removed, keeping the remaining eight values
	 * after the handle in the same order.
	 */
	public boolean gxDwRectNB(int hReport, int ldx1, int ldx2, int ldx3, int ldx4, int fi, int ft, int fw, int fp) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxDwRectNB(hReport, ldx1, ldx2, ldx3, ldx4, fi, ft, fw, fp);
	}

	/**
	 * The window methods take no handle, so they act on native state shared by all documents
	 * rather than on a single report.
	 */
	public boolean gxRptWndMaximize() {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxRptWndMaximize();
	}

	public boolean gxRptWndNormal() {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxRptWndNormal();
	}

	public boolean gxRptWndOnTop() {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxRptWndOnTop();
	}

	/**
	 * Like the other window methods, gxRptSilentMode only asserts and forwards; the Java side
	 * keeps no record of the mode that was chosen.
	 */
	public boolean gxRptSilentMode() {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxRptSilentMode();
	}

	public boolean gxRptMng() {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxRptMng();
	}

	public boolean gxRVSetLanguage(String language) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxRVSetLanguage(language);
	}

	/**
	 * The no-argument form asks the native side without naming a document, unlike gxIsAliveDoc
	 * below.
	 */
	public boolean gxIsAlive() {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxIsAlive();
	}

	/**
	 * Returns the native result for the given handle directly; a false here is not told apart from
	 * a failed call, because every method in the class reports only a boolean.
	 */
	public boolean gxIsAliveDoc(int hReport) {
		com.ms.security.PolicyEngine.assertPermission(com.ms.security.PermissionID.SYSTEM);
		return GxIsAliveDoc(hReport);
	}
}
