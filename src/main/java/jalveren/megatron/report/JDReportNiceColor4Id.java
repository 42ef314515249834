/*
 * Maps an integer id to one of a fixed palette of fourteen colours, filled once in the static
 * block, so equal ids always get the same colour.
 */
package jalveren.megatron.report;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Nice colors in report
 */
public class JDReportNiceColor4Id
{

	private static List<Color> niceColors = new ArrayList<Color>();

	static
	{
		//fill colors
		niceColors.add(new Color(0xff, 0x66, 0x66));
		niceColors.add(new Color(0x6B, 0x8E, 0x23));
		niceColors.add(new Color(0xff, 0xA5, 0x00));
		niceColors.add(new Color(0xDA, 0xA5, 0x20));
		niceColors.add(new Color(0x32, 0xCD, 0x32));
		niceColors.add(new Color(0x66, 0xCD, 0xAA));
		niceColors.add(new Color(0x00, 0xBF, 0xFF));
		niceColors.add(new Color(0x87, 0xCE, 0xEB));
		niceColors.add(new Color(0xDD, 0xA0, 0xDD));
		niceColors.add(new Color(0xFF, 0x69, 0xB4));
		niceColors.add(new Color(0xFF, 0xC0, 0xCB));
		niceColors.add(new Color(0xFF, 0xE4, 0xC4));
		niceColors.add(new Color(0xF4, 0xA4, 0x60));
		niceColors.add(new Color(0xE6, 0xE6, 0xFA));

	}

	/**
	 *  Get color, id must be from lists data bases
	 */
	public static Color getColor4Id(int id)
	{
		// Ids wrap around the palette: with fourteen colours, id 15 gives 15 % 14 = 1, the second
		// colour, the same as id 1.
		int colorId = id % niceColors.size();
		return niceColors.get(colorId);
	}
}
