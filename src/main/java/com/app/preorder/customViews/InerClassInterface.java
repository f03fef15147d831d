/*
 * Listener for the action bar's back tap, plus toolbar recoloring.
 */
package com.app.preorder.customViews;

public interface InerClassInterface extends AnimateChangeColorInterface {

   void backClick();
}
