/*
 * Leaf value for a GPS position, holding degree and minute integers plus one character each for
 * longitude and latitude. Besides the shared text and stream forms, it can open a map search in
 * the desktop browser, with the query built by getGpsPos from the same integers.
 */
package packetvalue;

import java.awt.Desktop;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;

import jdbase.JDLogger;

import bririvik.JDPacketItem;

public class JDPacketValueGPSPosition extends JDPacketValue {

	String string;
	int degLong;
	int minLong;
	char chLog;
	int degLat;
	int minLat;
	char chLat;

	public JDPacketValueGPSPosition(int degLong, int minLong, char chLog, int degLat, int minLat, char chLat, JDPacketItem item) {
		super(item);
		this.degLong = degLong;
		this.minLong = minLong;
		this.chLog = chLog;
		this.degLat = degLat;
		this.minLat = minLat;
		this.chLat = chLat;
	}

	public String getValueAsString() {
		// Plain concatenation with no padding: degLong 49, minLong 5 and character N give "49.5N".
		String stringOnCurrentPosition = "" + degLong + "." + minLong + "" + chLog + " " + degLat + "." + minLat + ""  + chLat;
		return stringOnCurrentPosition;
	}

	@Override
	public boolean isLeaf() {
		return true;
	}

	public JDPacketValue getChild(int i) {
		return null;
	}

	@Override
	public int getChildCount() {
		return 0;
	}

	@Override
	public int getIndexOfChild(JDPacketValue child) {
		return 0;
	}

	@Override
	public void saveValue2Stream(OutputStream os, int indent) {
		try {
			for (int i = 0; i < indent; i++) {
				os.write((" ").getBytes("UTF8"));
			}
			os.write((getItem().getName() + ":" + getValueAsString()  + "\n").getBytes("UTF8"));
		} catch (Exception ex) {
			JDLogger.MsgE(ex.getMessage());
		}
	}

	@Override
	public String getValueAsNoteString() {
		return getItem().getName() + ":" + getValueAsString();
	}

	@Override
	public String getValueAsNoteStringWithoutNotImportant() {
		if (!getItem().isNotimportant()) {
			return getValueAsNoteString();
		}
		return "";
	}

	/**
	 * Logs the query, then asks java.awt.Desktop to browse a Google Maps search; only IOException
	 * is caught and logged.
	 */
	public void showGpsPositionInBrowser() {
		try {
			JDLogger.MsgI("GPS_POS:" + getGpsPos(degLong, minLong, degLat, minLat));
			Desktop.getDesktop().browse(URI.create("http://maps.google.com/maps?q=" + getGpsPos(degLong, minLong, degLat, minLat)));
		} catch (IOException ex) {
			JDLogger.MsgE("Show GPS position failed:" + ex.getMessage());
		}
	}

	/**
	 * Pads to two digits: 0 gives "00", 7 gives "07", 35 stays "35".
	 */
	private static String get0prefixedInt(int nmbr) {
		if (nmbr == 0) {
			return "00";
		}
		if (nmbr < 10) {
			return "0" + nmbr;
		}
		return "" + nmbr;
	}

	/**
	 * Splits each integer into its hundreds and its last two digits, padded to two; e.g. 4955,
	 * 4035, 2565 and 6654 give "49+55.4035,25+65.6654".
	 */
	private static String getGpsPos(int longDeg, int longMin, int latDeg, int latMin) {
		int long_degFull = longDeg/100;
		String long_degPoint = get0prefixedInt(longDeg % 100);
		int long_minFull = longMin/100;
		String long_minPoint = get0prefixedInt(longMin % 100);
		int lat_degFull = latDeg/100;
		String lat_degPoint = get0prefixedInt(latDeg % 100);
		int lat_minFull  = latMin/100;
		String lat_minPoint = get0prefixedInt(latMin % 100);

		String gps = "%d+%s.%d%s,%d+%s.%d%s";
		String pos = String.format(gps, long_degFull, long_degPoint, long_minFull, long_minPoint, lat_degFull, lat_degPoint, lat_minFull, lat_minPoint);
		return pos;
	}

	/**
	 * Prints the query for sample values, giving "pos = 49+55.4035,25+65.6654".
	 */
	public static void main(String [] args) {
		int long_degFull = 4955;
		int long_degPoint = 5;
		int long_minFull = 4035;
		int long_minPoint = 8; //0.08'
		int lat_degFull = 2565;
		int lat_degPoint = 5;
		int lat_minFull = 6654; //66.54'
		int lat_minPoint = 10;

		System.out.println("pos = " + getGpsPos(long_degFull, long_minFull, lat_degFull, lat_minFull));

	}

}
