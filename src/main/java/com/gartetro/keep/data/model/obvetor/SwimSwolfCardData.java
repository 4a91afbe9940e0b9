/*
 * Holds an int array of swolfs plus best and average swolf values.
 */
package com.gartetro.keep.data.model.obvetor;

public class SwimSwolfCardData {
	private int[] swolfs;
	private int bestSwolf;
	private int averageSwolf;
}
