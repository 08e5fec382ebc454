// Stand-in for FileDownloader's CustomComponentHolder (obfuscated): a = initial params, c..f = custom components;
// a_2.a = the holder. Plain.
package com.liulishuo.filedownloader.download;

public class c_2 {
    public Object a;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public static final class a_2 {
        public static final c_2 a = new c_2();
    }
}
