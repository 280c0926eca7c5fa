/* Stand-in for the Windows report viewer DLL behind com.genexus.reports.MSGXReportViewer: each native records its call on stderr and returns true. */
#include <jni.h>
#include <stdio.h>

#define VIEWER(name, ...) JNIEXPORT jboolean JNICALL Java_com_genexus_reports_MSGXReportViewer_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__) \
	{ fprintf(stderr, "MSGXReportViewer." #name "\n"); return JNI_TRUE; }

VIEWER(GxShutdown)
VIEWER(GxRVSetLanguage, jstring language)
VIEWER(GxOpenDoc, jstring file)
VIEWER(GxPrInit, jintArray reportAttr, jint res, jintArray font, jintArray bold, jint iprops, jstring frontendProduct, jstring printBackend, jstring prdoptions, jint maedev, jint medev, jint paperlen, jint paperwid, jint paperkind, jint ppap, jint ptport, jint print, jint dture, jint pb, jint pi)
VIEWER(GxPrTextInit, jintArray reportAttr, jint res, jintArray font, jintArray bold, jstring name, jstring fam, jstring sty, jint props, jint ppap, jint ptypist, jint pb, jint invmod, jint inv)
VIEWER(GxPrnCfg, jstring msg)
VIEWER(GxPrnCmd, jint hReport, jstring msg)
VIEWER(StartDocument, jint hReport)
VIEWER(GxStartPg, jint hReport, jint num)
VIEWER(GxEndPg, jint hReport, jint ldx1)
VIEWER(GxEndPrn, jint hReport, jint num)
VIEWER(GxEndDoc, jint hReport, jint num)
VIEWER(GxSetTextMode, jint hReport, jint num, jint ldx1, jint ldx2)
VIEWER(GxDwTextNB, jint hReport, jstring parm, jint ldx1, jint ldx2, jint ldx3, jint ldx4, jstring parm2, jint props2, jint pb, jboolean prop3, jboolean prop4, jboolean prop5, jboolean prop6, jint pa, jint pb1, jint pc, jint pd)
VIEWER(GxSetDocFormat, jint hReport, jint num)
VIEWER(GxSetDocName, jint hReport, jstring name)
VIEWER(GxDwText, jint hReport, jstring parm, jint ldx1, jint ldx2, jint ldx3, jint ldx4, jstring parm2, jint props2, jint pb, jboolean prop3, jboolean prop4, jboolean prop5, jboolean prop6, jint pa, jint pb1, jint pc, jint pd, jint ppt, jint pl, jint pbp, jint pip)
VIEWER(GxDwLine, jint hReport, jint ldx1, jint ldx2, jint ldx3, jint ldx4, jint ps, jint width, jint type, jint par)
VIEWER(GxDwBMap, jint hReport, jstring par, jint ldx1, jint ldx2, jint ldx3, jint ldx4)
VIEWER(GxDwRect, jint hReport, jint ldx1, jint ldx2, jint ldx3, jint ldx4, jint ps, jint width, jint type, jint par, jint fi, jint ft, jint fw, jint fp)
VIEWER(GxDwRectNB, jint hReport, jint ldx1, jint ldx2, jint ldx3, jint ldx4, jint fi, jint ft, jint fw, jint fp)
VIEWER(GxRptWndMaximize)
VIEWER(GxRptWndNormal)
VIEWER(GxRptWndOnTop)
VIEWER(GxRptSilentMode)
VIEWER(GxRptMng)
VIEWER(GxIsAlive)
VIEWER(GxIsAliveDoc, jint hReport)
