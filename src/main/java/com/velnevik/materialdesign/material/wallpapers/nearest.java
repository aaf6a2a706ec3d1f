/*
 * Pairs a long with an encoding; it has only public fields.
 */
package com.velnevik.materialdesign.material.wallpapers;

public class nearest {
   public long jeans;
   public encoding signalling;
   
public nearest() {
}
	
}
