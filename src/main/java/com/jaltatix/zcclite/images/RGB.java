package com.jaltatix.zcclite.images;

import android.graphics.Color;

public class RGB {

	private int r, g, b;
	private float hue, saturation, value;
	private int hueScaled;

	// this class lets the main modify the colors here instead of
	// having the same color values in multiple places...

	// the color constants are private so they are only accessible
	// to the methods below

	
	private static final int RASPBERRY_R = 130,
			RASPBERRY_G = 48,
			RASPBERRY_B = 90,

			CHOCOLATE_R = 92,
			CHOCOLATE_G = 51,
			CHOCOLATE_B = 23,

			GRAPE_R = 123,
			GRAPE_G = 86,
			GRAPE_B = 133,

			BUTTERSCOTCH_R = 224,
			BUTTERSCOTCH_G = 149,
			BUTTERSCOTCH_B = 64,

			LEMON_R = 254,
			LEMON_G = 254,
			LEMON_B = 34,

			CHERRY_R = 184,
			CHERRY_G = 16,
			CHERRY_B = 16,

			ORANGE_R = 255,
			ORANGE_G = 165,
			ORANGE_B = 0,

			BLUEBERRY_R = 32,
			BLUEBERRY_G = 45,
			BLUEBERRY_B = 181,

			LIME_R = 50,
			LIME_G = 205,
			LIME_B = 50,

			MINT_R = 152,
			MINT_G = 255,
			MINT_B = 152,

			VANILLA_R = 239,
			VANILLA_G = 239,
			VANILLA_B = 223,

			STRAWBERRY_R = 255,
			STRAWBERRY_G = 67,
			STRAWBERRY_B = 164,

			WHITE_R = 255,
			WHITE_G = 255,
			WHITE_B = 255;

	// class takes 2 ints for this listcell
	// @pos        the list position of the selected component
	// @scale      the color index used by the list cell
	// sets the rgb values to the selected scale

	public RGB (int pos, int scale) {
		setRGBValues(pos, scale);
		setHSV();
	}

	// class takes 3 ints for the color selector
	// @pos        the list position of the selected component
	// @scale      the color index used by the list cell
	// @progress   the current progress slider position
	// sets the rgb values to the selected scale with the hue taken from the progress position

	public RGB (int pos, int scale, int progress) {
		setRGBValues(pos, scale);
		setHSV();
		// Must run after setHSV, because it overwrites the hue and hueScaled that setHSV set.
		addColorChanger(progress);
	}

	/**
	 * Positions 0 to 3 all share one palette; position 4 and any other value give white.
	 */
	private void setRGBValues(int pos, int scale) {
		switch (pos) {

			case 0:
				cakeColor(scale);
				break;

			case 1:
				wrapperColor(scale);
				break;

			case 2:
				frostingColor(scale);
				break;

			case 3:
				toppingColor(scale);
				break;

			case 4:
				defaultColor();
				break;

			default:
				defaultColor();
				break;
		}
	}

	private void cakeColor(int scale) {
		allColors(scale);
	}

	private void frostingColor(int scale) {
		allColors(scale);
	}

	private void wrapperColor(int scale) {
		allColors(scale);
	}

	private void toppingColor(int scale) {
		allColors(scale);
	}

	/**
	 * Scale 0 to 11 picks a palette color; any other scale, including negative, gives white.
	 */
	private void allColors(int scale) {
		switch (scale) {
			case 0:
				r = BLUEBERRY_R;
				g = BLUEBERRY_G;
				b = BLUEBERRY_B;
				break;

			case 1:
				r = BUTTERSCOTCH_R;
				g = BUTTERSCOTCH_G;
				b = BUTTERSCOTCH_B;
				break;

			case 2:
				r = CHERRY_R;
				g = CHERRY_G;
				b = CHERRY_B;
				break;

			case 3:
				r = CHOCOLATE_R;
				g = CHOCOLATE_G;
				b = CHOCOLATE_B;
				break;

			case 4:
				r = LEMON_R;
				g = LEMON_G;
				b = LEMON_B;
				break;

			case 5:
				r = LIME_R;
				g = LIME_G;
				b = LIME_B;
				break;

			case 6:
				r = MINT_R;
				g = MINT_G;
				b = MINT_B;
				break;

			case 7:
				r = ORANGE_R;
				g = ORANGE_G;
				b = ORANGE_B;
				break;

			case 8:
				r = STRAWBERRY_R;
				g = STRAWBERRY_G;
				b = STRAWBERRY_B;
				break;

			case 9:
				r = RASPBERRY_R;
				g = RASPBERRY_G;
				b = RASPBERRY_B;
				break;

			case 10:
				r = GRAPE_R;
				g = GRAPE_G;
				b = GRAPE_B;
				break;

			case 11:
				r = VANILLA_R;
				g = VANILLA_G;
				b = VANILLA_B;
				break;

			default:
				r = WHITE_R;
				g = WHITE_G;
				b = WHITE_B;
				break;
		}
	}

	private void defaultColor() {
		r = WHITE_R;
		g = WHITE_G;
		b = WHITE_B;
	}

	private void setHSV() {
		float[] hsv = new float[3];
		Color.RGBToHSV(r, g, b, hsv);
		hue = hsv[0];
		saturation = hsv[1];
		value = hsv[2];
		hueScaled = convertHueToProgress(hsv[0]);
	}

	/**
	 * Rebuilds the color with the new hue but keeps the base color's saturation and value, so the
	 * saturation and value fields from setHSV stay correct. White has saturation 0, so it stays
	 * white whatever the hue.
	 */
	private void addColorChanger(int progress) {
		float[] hsv = new float[3];
		Color.RGBToHSV(r, g, b, hsv);

		hsv[0] = convertProgressToHue(progress);
		hue = hsv[0];

		int newColor = Color.HSVToColor(hsv);
		r = Color.red(newColor);
		g = Color.green(newColor);
		b = Color.blue(newColor);
		// Stores the raw progress rather than converting the new hue back, so the slider position
		// round-trips exactly.
		hueScaled = progress;
	}

	// maps a 0-360 hue onto a 0-100 progress scale
	private int convertHueToProgress(float hue) {
		// For example, hue 240 gives 66.67, rounded to progress 67.
		double newColor = hue / 3.6;
		return (int) Math.round(newColor);
	}

	// maps a 0-100 progress value back onto a 0-360 hue
	private int convertProgressToHue(int progress) {
		// For example, progress 50 gives hue 180 and progress 33 gives 118.8, rounded to 119.
		double newColor = progress * 3.6;
		return (int) Math.round(newColor);
	}

	public int red() {
		return r;
	}

	public int green() {
		return g;
	}

	public int blue() {
		return b;
	}

	public float hue() {
		return hue;
	}

	public int hueScaled() {
		return hueScaled;
	}

}
