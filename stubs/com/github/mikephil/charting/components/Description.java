// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a plain stand-in
// that lets the app run; nothing is drawn. Own code written from the app's callers (called members only).
// The chart description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
