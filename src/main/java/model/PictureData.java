/*
 * Turns an SVG stream into polygons. read walks the start tags with a pull parser, turns each
 * rect, circle or polygon into a flat x,y vertex array, and records that shape's id and
 * upper-cased fill. contains then tests a point against one of those arrays. Callers load once
 * with read, then index the public lists by shape number.
 */
package model;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A picture to colour: an SVG subset (a viewBox and closed rect, circle and polygon shapes, each
 * with an id and a fill colour). Every shape is kept as a polygon in picture units.
 */
public final class PictureData {

    /**
     * Picture units from the viewBox; these defaults stay when the stream has no svg tag.
     */
    public float width = 100, height = 100;
    /**
     * ids, fills and shapes are parallel lists: index i in each belongs to the same shape, in
     * document order.
     */
    public final List<String> ids = new ArrayList<>();
    public final List<String> fills = new ArrayList<>();
    public final List<float[]> shapes = new ArrayList<>();
    /** The fill colours in order of first use. */
    public final List<String> colors = new ArrayList<>();

    /**
     * Every start tag is visited once and unknown tags are skipped. A missing attribute makes
     * Float.parseFloat or toUpperCase throw, which ends the read with that exception.
     */
    public static PictureData read(InputStream in) throws Exception {
        PictureData d = new PictureData();
        XmlPullParser p = Xml.newPullParser();
        p.setInput(in, "UTF-8");
        for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            if (e != XmlPullParser.START_TAG) continue;
            String tag = p.getName();
            if (tag.equals("svg")) {
                // Only the third and fourth viewBox values are read; e.g. "0 0 200 150" gives
                // width 200 and height 150.
                String[] box = p.getAttributeValue(null, "viewBox").trim().split("[ ,]+");
                d.width = Float.parseFloat(box[2]);
                d.height = Float.parseFloat(box[3]);
                continue;
            }
            float[] pts;
            if (tag.equals("rect")) {
                float x = f(p, "x"), y = f(p, "y"), x2 = x + f(p, "width"), y2 = y + f(p, "height");
                // The corners go round the box in order; e.g. x 10, y 20, width 30, height 40
                // gives (10,20), (40,20), (40,60), (10,60).
                pts = new float[]{x, y, x2, y, x2, y2, x, y2};
            } else if (tag.equals("circle")) {
                pts = new float[48];
                for (int i = 0; i < 24; i++) {
                    // There are 24 vertices, 15 degrees apart; e.g. i 6 is a quarter turn, giving
                    // (cx, cy + r).
                    double a = Math.PI * i / 12;
                    pts[2 * i] = f(p, "cx") + (float) (f(p, "r") * Math.cos(a));
                    pts[2 * i + 1] = f(p, "cy") + (float) (f(p, "r") * Math.sin(a));
                }
            } else if (tag.equals("polygon")) {
                String[] v = p.getAttributeValue(null, "points").trim().split("[ ,]+");
                // An odd count of values drops the last one, so "1,2,3,4,5" keeps two vertices.
                pts = new float[v.length & ~1];
                for (int i = 0; i < pts.length; i++) pts[i] = Float.parseFloat(v[i]);
            } else {
                continue;
            }
            // Upper-cased so that fills differing only in case count as one palette colour.
            String fill = p.getAttributeValue(null, "fill").toUpperCase();
            d.ids.add(p.getAttributeValue(null, "id"));
            d.fills.add(fill);
            d.shapes.add(pts);
            if (!d.colors.contains(fill)) d.colors.add(fill);
        }
        // A picture with no supported shape is refused, so after read the colour list is never
        // empty.
        if (d.shapes.isEmpty()) throw new IllegalArgumentException("no shapes");
        return d;
    }

    private static float f(XmlPullParser p, String name) {
        return Float.parseFloat(p.getAttributeValue(null, name));
    }

    /** Whether the point lies inside shape i (even-odd rule). */
    public boolean contains(int i, float x, float y) {
        float[] s = shapes.get(i);
        boolean in = false;
        for (int a = 0, b = s.length - 2; a < s.length; b = a, a += 2) {
            // An edge from vertex b to vertex a counts when it straddles y and meets the
            // horizontal line to the right of x; the straddle test keeps the divisor non-zero.
            // E.g. for the square (0,0),(10,0),(10,10),(0,10) and the point (5,5), only the right
            // edge counts, so the point is inside.
            if ((s[a + 1] > y) != (s[b + 1] > y)
                    && x < (s[b] - s[a]) * (y - s[a + 1]) / (s[b + 1] - s[a + 1]) + s[a]) {
                in = !in;
            }
        }
        return in;
    }

    /** A colour of the palette. */
    public static final class ColorItem {
        public String color;
        public boolean selected;
        /** How many shapes have this colour. */
        public int count;
        /** Every shape of this colour is painted. */
        public boolean done;
    }
}
