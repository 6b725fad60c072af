/*
 * A package-private class with no members.
 */
package com.elrara.dsp.dtdsp.gdt;

class GdtPlaceholder {

}
