/*
 * Callback for recoloring a toolbar from red, green and blue components.
 */
package com.app.preorder.customViews;

public interface AnimateChangeColorInterface {
   void changeToolBartheme(int r, int g, int b);
}
