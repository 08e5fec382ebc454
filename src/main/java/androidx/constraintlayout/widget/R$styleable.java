/*
 * Holds public constant int arrays with no behaviour attached: sixteen are empty and eight list
 * fixed values, so any reader depends only on each array's contents and element order.
 */
package androidx.constraintlayout.widget;

public final class R$styleable {
   /**
    * The final modifier fixes only the array reference, so the elements of these shared arrays can
    * still be overwritten by any caller.
    */
   public static final int[] a = new int[0];
   public static final int[] b = new int[0];
   public static final int[] c = new int[0];
   public static final int[] d = new int[0];
   public static final int[] e = new int[0];
   public static final int[] f = new int[0];
   public static final int[] g = new int[0];
   public static final int[] h = new int[0];
   public static final int[] i = new int[0];
   public static final int[] j = new int[0];
   public static final int[] k = new int[0];
   public static final int[] l = new int[0];
   public static final int[] m = new int[]{2130969683, 2130969686};
   public static final int[] n = new int[]{2130969228, 2130969458};
   public static final int[] o = new int[]{2130969104, 2130969908};
   public static final int[] p = new int[0];
   public static final int[] q = new int[]{16842972, 16843551, 2130969499, 2130969661, 2130970037};
   public static final int[] r = new int[]{16842960, 2130969170};
   public static final int[] s = new int[]{2130969231};
   public static final int[] t = new int[0];
   public static final int[] u = new int[0];
   /**
    * Its first value also appears in r, so the same number can occur in more than one array.
    */
   public static final int[] v = new int[]{2130969170, 2130969760, 2130969761, 2130969762, 2130969763};
   public static final int[] w = new int[0];
   public static final int[] x = new int[]{2130969165};
}
