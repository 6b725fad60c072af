/*
 * Notified by AnswerShareController each time its expanded flag is set: onExpand for true,
 * onCollapse for false.
 */
package com.elrara.apps.familytree.main.extras;

public interface ExpandListener {
  void onExpand();
  void onCollapse();
}
