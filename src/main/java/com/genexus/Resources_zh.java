/*
 * Supplies the Chinese-language table of user-interface and runtime message strings, grouped as
 * web form, message box, general, reorganization, menu and toolbar texts. Each row pairs a lookup
 * key with its text. ListResourceBundle builds its key map from the array returned by getContents,
 * so callers read entries through ResourceBundle methods rather than through the array. Several
 * texts carry numbered placeholders such as {0} and {1} that the caller fills in, and strdate
 * reorders three of them as {1} {2} {0}. Keys are plain strings, including numeric ones such as
 * 1000 and 1001.
 */
package com.genexus;

import java.util.ListResourceBundle;

/**
 * The _zh suffix lets ResourceBundle.getBundle pick this class for a locale whose language is zh,
 * under the base name com.genexus.Resources, and keys not listed here fall back to the parent
 * bundle. A key found in neither makes getObject or getString throw MissingResourceException.
 * getContents hands back the static contents array itself, so one array is shared by every
 * instance, and a change to its rows would be seen by all lookups. Adding a message means adding a
 * {key, text} row, and that text is what getString returns for the key.
 */
public class Resources_zh extends ListResourceBundle
{
	/* Chinese Language File */
	static final Object[][] contents = {
				// WEBSPEED RESOURCES
				{"confdelete",					"\u786e\u8a8d\u522a\u9664"},
				{"invalid_dir",					"{0}\u4e0d\u662f\u6709\u6548\u8def\u5f84"},
				{"gxws_loadingfrom",  				"\u4F20\u6A94{0}\u4ECE "},
				{"badtime",  					"{0}\u4E0D\u662F\u6709\u6548\u6642\u9593"},
				{"badnum",  					"\u672C\u503C\u4E0D\u662F\u4E00\u6709\u6548\u6570\u5B57"},
				{"baddatetime",  				"{0}\u4E0D\u662F\u6709\u6548\u65E5\u671F\u53CA\u6642\u9593"},
				{"mustconfirm",  				"\u8BF7\u786E\u8A8D\u672C\u6570\u636E"},
				{"getbeforedlt",  				"\u5728\u8A66\u5716\u522A\u9664\u524D\u8BF7'\u53D6\u5F97'\u6570\u636E"},
				{"getbeforeupd",  				"\u5728\u672A\u5148\u8B80\u53D6\u524D\u60A8\u7121\u6CD5\u66F4\u65B0\u8BB0\u5F55"},
				{"captionadd",					"\u589E\u52A0 Alt-A"},
				{"captionupdate",				"\u66F4\u65B0 Alt-C"},
				{"captionconfirm",				"\u786e\u8a8d Alt-F"},
				{"captiondelete",				"\u522A\u9664 Alt-D"},
				{"captionaddweb",				"\u589E\u52A0"},
				{"captionupdateweb",				"\u66F4\u65B0"},
				{"captionconfirmweb",				"\u66F4\u65B0"},
				{"captiondeleteweb",				"\u522A\u9664"},
				{"recdeleted",  				"\u8BB0\u5F55\u5DF2\u88AB\u53E6\u4E00\u7528\u6236\u522A\u9664\u4E86"},
				{"keynfound",  					"\u5177\u6709Key\u7684\u6570\u636E\u4E0D\u80FD\u88AB\u627E\u5230"},
				{"unexp",  					"\u5728\u589E\u52A0\u60A8\u7684\u6570\u636E\u6642\u767C\u751F\u672A\u9810\u671F\u5F97\u932F\u8AA4,\u8BF7\u518D\u8A66\u4E00\u6B21"},
				{"sucadded",  					"\u6570\u636E\u5DF2\u88AB\u6210\u529F\u589E\u52A0"},
				{"sucupdated",  				"\u6570\u636E\u5DF2\u88AB\u6210\u529F\u66F4\u65B0"},
				{"sucdeleted",  				"\u6570\u636E\u5DF2\u88AB\u6210\u529F\u522A\u9664"},
				{"waschg",     					"{0}\u5DF2\u88AB\u66F4\u6539"},
				{"inex",     					"\u6BCF\u6709\u5BF9\u5E94 {0}"},
				// MESSAGE BOX RESOURCES
				{"err_details",  				"&\u522A\u9664"},
				{"err_quit",  					"&\u96E2\u958B"},
				{"err_retry",  					"&\u518D\u8A66"},
				{"err_login_ldap",				"\u7121\u6548\u7684\u7528\u6236/\u53E3\u4EE4"},
				{"runtimeerr",  				"\u5e94\u7528\u7AEF\u8FD0\u884C\u6642\u9593"},
				{"runtimedb",  					"\u63A5\u53D7\u6570\u636E\u6642\u767C\u751F\u932F\u8BEF"},
				{"runtimeappsrv",  				"\u63A5\u53D7\u5e94\u7528\u670D\u52D9\u5668\u6642\u767C\u751F\u932F\u8BEF"},
				// GENERAL RESOURCES
				{"colordialog",  				"\u9009\u62E9\u984F\u8272"},
				{"dblogin",  					"\u670D\u52D9\u5668\u8FDB\u5165"},
				{"user",  					"\u7528\u6236\u540D\u79F0"},
				{"password",  					"\u53E3\u4EE4"},
				{"enteruser",  					"\u8BF7\u9375\u5165\u7528\u6236\u540D\u79F0"},
				{"enterpwd",  					"\u8BF7\u9375\u5165\u53E3\u4EE4"},
				{"invaliddate",  				"\u7121\u6548\u7684\u65E5\u671F"},
				{"reportdest",  				"\u9009\u62E9\u76EE\u7684"},
				{"reportdest_printer",  			"\u6253\u5370\u673A"},
				{"reportdest_screen",  				"\u87A2\u5E55"},
				{"reportdest_file",  				"\u6A94\u6848"},
				{"button_cancel",  				"&\u53D6\u6D88"},
				{"button_ok",  					"&OK"},
				{"confirmtitle",  				"\u78BA\u8A8D"},
				{"msgtitle",  					"\u4FE1\u606F"},
				{"endofproc",					"\u8FC7\u7A0B\u7D50\u675F"},
				{"mmmain",					"\u83DC\u5355"},
				{"mmmdlname",					"\u6A21\u7D44\u540D\u79F0"},
				{"mmmdldate",					"\u5DF2\u5EFA\u7ACB\u7684\u65E5\u671F"},
				{"nooptions",					"\u672C\u83DC\u5355\u6C92\u6709\u9009\u9879"},
				{"more",					"\u66F4\u591A "},
				{"deleinfo",					"\u60A8\u771F\u8981\u522A\u9664? "},
				{"sltlst",					"\u9009\u62E9\u6E05\u5355"},
				{"poslst",					"\u7136\u5F8C\u6309\u4E0B\u56DE\u8F66\u9375",""},
				{"lastrec",					"\u9019\u662f\u4e0a\u6b21\u5bf9\u5e94\u7684\u8bb0\u5f55"},
				{"firstrec",					"\u9019\u662f\u7b2c\u4e00\u6b21\u5bf9\u5e94\u7684\u8bb0\u5f55"},
				{"norectobrow",					"\u6c92\u6709\u5bf9\u5e94\u7684\u8bb0\u5f55"},
				{"rgzdropcol",					"\u4ECE\u8868 {0} \u62C9\u4E0B attributes"},
				{"filecrea",					"\u5EFA\u7ACB\u4E2D\u7684\u8868{0} {1}"},
				{"fileren",					"\u66F4\u540D\u4EE5{1}\u6539 {0}"},
				{"dbcrea",					"\u5efa\u7acb\u4e2d\u7684\u6570\u636e\u5e93"},
				{"conftrn",					"\u786e\u8a8dtransaction?"},
				{"tlotitle",					"\u6570\u636e\u8f6c\u81f3Lotus 1-2-3(tm)"},
				{"creaindx",					"\u5EFA\u7ACB\u7D22\u5F15{0} "},
				{"dropindx",					"\u62C9\u4E0B\u7D22\u5F15{0}\u3000..."},
				{"recconv",     				"\u8bb0\u5f55\u5df2\u6539\u8b8a"},
				{"loaddata",    				"\u4f20\u6570\u636e\u5728"},
				{"nodelete",    				"\u4E0D\u80FD\u522A\u9664"},
				{"queryok",     				"\u662F\u67E5\u8BE2\u7684\u6A19\u6E96 ok? "},
				{"failequal",   				"\u8BB0\u5F55\u662F\u4E0D\u88AB\u63A5\u53D7"},
				{"yestext",    					"\u662F"},
				{"notext",     					"\u5426"},
				{"yes",   					"Y"},
				{"no",   					" N"},
				{"date",   					"[\u6708, \u65E5, \u5E74]"},
				{"conf",   					"\u6570\u636eok(\u662F/\u5426)?"},
				{"rtop",   					"\u4F20\u9001\u62A5\u8868\u5230\u6253\u5370\u673A(\u662F/\u5426)?"},
				{"printing",   					"\u6253\u5370\u4E2D"},
				{"canques",   					"\u53D6\u6D88\u7A0B\u5F0F(\u662F/\u5426)?"},
				{"canmsg",   					"\u56E0\u70BA\u7528\u6236\u8981\u6C42\u7A0B\u5F0F\u5DF2\u88AB\u53D6\u6D88"},
				{"wait",   					"\u6309\u4E0B\u56DE\u8F66\u9375\u7E7C\u7E8C..."},
				{"del",   					"\u7121\u6548\u7684\u522A\u9664,\u76F8\u95DC\u4FE1\u606F\u5728 {0}"},
				{"delcas",   					"\u522A\u9664\u6240\u6709\u4FE1\u606F\u7D66 "},
				{"lock",   					"\u53E6\u4E00\u7528\u6236\u5728\u4F7F\u7528{0}\u4E2D"},
				{"flock",   					"\u53E6\u4E00\u7528\u6236\u5728\u4F7F\u7528\u8868\u4E2D"},
				{"help",   					"\u6C42\u52A9"},
				{"noupdate",   					"\u8bb0\u5f55\u5df2\u5b58\u5728"},
				{"noinsert",   					"\u6C92\u6709\u53D1\u73FE\u8BB0\u5F55"},
				{"nodelete",   					"\u522A\u9664\u4E0D\u88AB\u5141\u8A31"},
				{"chg",   					"\u653E\u68C4\u8C03\u6574(\u662F/\u5426)"},
				{"mlmax",   					"\u5df2\u8d85\u8fc7\u884c\u6570\u5bec\u5ea6"},
				// REORGANIZATION RESOURCES
				{"rgzlcktb",                                    "{0}. \u9501\u5b9a\u8868\u53bb\u91cd\u7d44"},
				{"rgzdic",                                      "{0}. Dropping referential integrity constraints."},
				{"rgzctnt",                                     "{0}. \u5EFA\u7ACB\u66AB\u6642\u53CA\u65B0\u7684\u8868"},
				{"rgzrrpgm",                                    "{0}. \u8FD0\u884C\u91CD\u7D44\u7A0B\u5F0F"},
				{"runpgm",  					"\u8FD0\u884C\u7A0B\u5F0F{0}\u4E2D"},
				{"rgzrnmtbl",                                   "{0}. \u66F4\u540D\u8868\u5F0F\u4E2D"},
				{"rgzbldidx",                                   "{0}. Building indices and integrity constraints."},
				{"rgztbllck",                                   "\u9396\u5B9A\u8868{0}\u4E2D"},
				{"rgzd1c",                                      "Dropping integrity constraints on table {0}."},
				{"1000",   					"\u8b66\u544a : \u4e0d\u80fd\u4f7f\u7528\u66f4\u540d. \u7528\u6236\u8b58\u5225\u7801\u4e0d\u5bf9{0}"},
				{"1001",   					"\u62C9\u4E0B\u7D22\u5F15{1}, \u8868 {0}"},
				{"strdate",     				"{1} {2} {0}"},
				{"faildate",     				"{0} \u4E0D\u662F\u6709\u6548\u7684\u65E5\u671F/\u6642\u9593"},
				{"errconas",                                    "\u5f53\u9023\u63a5\u5e94\u7528\u670d\u52a1\u5668\u6216\u6570\u636e\u5e93\u6642\u932f\u8bef"},
				{"gxdbm",                                       "GeneXus\u6570\u636e\u5e93\u7ba1\u7406\u8005"},
				{"gxdbm_reorg",                                 "GeneXus\u6570\u636e\u5e93\u7ba1\u7406\u8005 - \u91cd\u7d44"},
				{"gxdbm_cpymdl",                                "GeneXus\u6570\u636e\u5e93\u7ba1\u7406\u8005 - \u6a21\u7d44\u66f4\u65b0"},
				{"confirm_cpymdl",                              "\u60a8\u9009\u62e9\u8981\u66f4\u65b0GeneXus\u6a21\u7d44. \u60a8\u786e\u5b9a?"},
				{"gxdbm_gxdb",                                  "GeneXus\u6570\u636e\u5e93\u7ba1\u7406\u8005 - GXDB++ \u66f4\u65b0"},
				{"confirmgxdb",                                 "\u60a8\u9009\u62e9\u53ea\u8981\u66f4\u65b0GXDB++. \u60a8\u786e\u5b9a?"},
				{"noreorg",                                     "\u6C92\u6709\u91CD\u7D44\u8AAA\u660E"},
				{"nosuccess",					"\u91CD\u7D44\u7A0B\u5F0F\u672A\u6210\u529F. \u518D\u8A66?"},
				{"confirmreorg",                                "\u60A8\u771F\u8981\u8FD0\u884C\u91CD\u7D44?"},
				{"dbnotreorg",                                  "\u6570\u636e\u5e93\u6c92\u6709\u88ab\u91cd\u7d44\u8fc7"},
				{"reorgpref",                                   "(\u91cd\u7d44\u670d\u52d9\u5668\u8868\u9810\u8bbe = \u5426)"},
				{"reorgsuccess",   				"\u91CD\u7D44\u904E\u7A0B\u5DF2\u88AB\u6210\u529F\u7684\u5B8C\u6210\u4E86"},
				{"reorgnotsuccess",  				"\u91CD\u7D44\u904E\u7A0B\u672A\u88AB\u6210\u529F\u7684\u5B8C\u6210"},
				{"reorgupdgxdb",                                "\u66F4\u65B0 GXDB++\u4E2D"},
				{"reorgrenre",                                  "\u4E0D\u80FD\u66F4\u6539\u91CD\u7D44\u65D7\u6A19"},
				{"reorgrengx",                                  "\u4E0D\u80FD\u66F4\u6539GXDB++\u8AAA\u660E\u6A94"},
				{"reorgerrupdgxdb",                             "\u5f53\u8a66\u5716\u66f4\u65b0GXDB++ \u5206\u7c7b\u6642\u932f\u8bef"},
				// MAIN MENUS
				// Main Menu 1
				{"mnuFile",     				"&\u6A94\u6848"},
				{"mnuExit",     				"&\u96E2\u958B"},
				{"mnuEdit",     				"&\u7de8\u696b"},
				{"mnuCut",     					"&\u526A\u4E0B"},
				{"mnuCopy",     				"&\u590D\u5236"},
				{"mnuPaste",     				"&\u7C98\u8CBC"},
				{"mnuDelete",     				"&\u522A\u9664"},
				{"mnuSelectall",     				"&\u5168\u9009"},
				// Main Menu 2
				{"mnuView",     				"&\u6AA2\u8996"},
				{"mnuPrev",     				"&\u9810\u89a7"},
				{"mnuNext",     				"&\u6b21\u7b14"},
				{"mnuFirst",     				"&\u9996\u7b14"},
				{"mnuLast",     				"&\u6700\u5f8c\u4e00\u7b14"},
				{"mnuToolbar",     				"&\u5DE5\u5177\u5217"},
				{"mnuStatusbar",     				"&\u72C0\u6001\u5217"},
				// Main Menu 3
				{"mnuActions",     				"&\u57F7\u884C"},
				{"mnuClose",     				"&\u95DC\u9589"},
				{"mnuConfirm",     				"&\u786e\u8a8d"},
				{"mnuSelect",     				"&\u9009\u62E9"},
				{"mnuRefresh",     				"&\u66F4\u65B0"},
				{"mnuDelrec",     				"&\u522a\u9664\u8bb0\u5f55"},
				// Main Menu 4
				{"mnuWindow",     				"\u8996\u7A97"},
				{"mnuArrange",     				"\u5e73\u92ea"},
				{"mnuCascade",     				"\u5c42\u53e0"},
				// Main Menu 5
				{"mnuHelp",     				"&\u6C42\u52A9"},
				{"mnuIndex",     				"^\u5167\u5BB9"},
				{"mnuSearch",     				"\u5C0B\u627E"},
				{"mnuAbout",     				"&\u95DC\u65BC"},
				// TOOLBAR BUTTONS
				{"toolCut",     				"\u526A\u4E0B"},
				{"toolCopy",     				"\u590D\u5236"},
				{"toolPaste",     				"\u7C98\u8CBC"},
				{"toolRefresh",     				"\u66F4\u65B0"},
				{"toolHelp",     				"\u6C42\u52A9"}
			};

	/* These functions are called by the system, and automatically answer
	back with some data */
	public Object[][] getContents() {	return contents; }
	// end of getContents()
}
