/*
 * Builds two packet description trees, one named IN and one named OUT, and passes each to
 * JDPacketSysDesc.saveObjectTree together with a list of named enum types, under the names
 * pckt_rbvj_in.xml and pckt_rbvj_out.xml. The get…Enum methods fill value tables. The other
 * private methods assemble JDBririVik nodes whose items refer to those tables by type-name string.
 * Selector items carry a list of sub-packets, each keyed by an id and a label. Iterator items wrap
 * a parameter block. No fields exist and every builder allocates new objects, so the two generate
 * methods share nothing and neither depends on the other's result.
 */
package gartetor;

import java.util.ArrayList;
import java.util.List;

import bririvik.JDBririVik;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemIterator;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDPacketSysDesc;
import bririvik.JDTextProp;

/**
 * Holds only static builder methods and no fields. Each call returns a newly built object graph,
 * so a node added to one tree is never reused in another. For example, getParameterIterator_Pckt
 * runs once per selector case.
 */
public class JDRbvjPacketGen3 {

	/**
	 * Builds the ScreenType table of screen labels and codes. get_TD11 and get_TD1 repeat these
	 * same labels and codes case by case in the same order, and get_TD3 repeats a subset. Editing
	 * a screen here means making the identical change in those selectors so the lists stay alike.
	 */
	private static JDPacketEnumType getScreenTypeEnum() {
		JDPacketEnumType enumType = new JDPacketEnumType("ScreenType");
		// ST_1 to ST_6, ST_9 and ST_255 use 0x80 as the high byte, with the low byte equal to the
		// label number (0x8006 gives 0x06 = 6, 0x80FF gives 0xFF = 255). ST_7 and ST_8 below do
		// not follow this pattern.
		enumType.getValues().add(new JDPacketEnumValType("ST_1 (Inicializace Systému)", 0x8001));
		enumType.getValues().add(new JDPacketEnumValType("ST_2 (Úvodní test)", 0x8002));
		enumType.getValues().add(new JDPacketEnumValType("ST_3 (Úvodní test)", 0x8003));
		enumType.getValues().add(new JDPacketEnumValType("ST_4 (Úvodní test)", 0x8004));
		enumType.getValues().add(new JDPacketEnumValType("ST_5 (Úvodní test)", 0x8005));
		enumType.getValues().add(new JDPacketEnumValType("ST_6 (Úvodní test)", 0x8006));
		// ST_9 is listed before ST_7 and ST_8, and the selector case lists keep that same order.
		enumType.getValues().add(new JDPacketEnumValType("ST_9 (Úvodní test Konec)", 0x8009));
		// 0x60FA has low byte 0xFA = 250 and 0x60F1 has low byte 0xF1 = 241, so these two codes
		// cannot be derived from their labels. Copy them exactly when adding cases.
		enumType.getValues().add(new JDPacketEnumValType("ST_7 (Úvodní test)", 0x60FA));
		enumType.getValues().add(new JDPacketEnumValType("ST_8 (Úvodní test)", 0x60F1));
		enumType.getValues().add(new JDPacketEnumValType("ST_255 (Úvodní test: Došlo k poruše)", 0x80FF));

		// In every SCR entry except SCR_4001, the low byte of the code equals the label number.
		// For example, 0x6003 gives 0x03 = 3 and 0x2A gives 42. The high byte varies between
		// entries (none, 0x20, 0x60 or 0xA0), so the full code has to be taken from the table
		// rather than computed from the label.
		enumType.getValues().add(new JDPacketEnumValType("SCR_3 (Údaje pro prihlášení)", 0x6003));
		// SCR_4 has plain code 0x04. It is the only entry without a 0x60 high byte that get_TD3
		// also carries.
		enumType.getValues().add(new JDPacketEnumValType("SCR_4 (Čekání na odpověď centrály)", 0x04));
		enumType.getValues().add(new JDPacketEnumValType("SCR_5 (Potvrzení polohy vlaku)", 0x05));
		enumType.getValues().add(new JDPacketEnumValType("SCR_6 (Odmítnutí)", 0x06));
		enumType.getValues().add(new JDPacketEnumValType("SCR_7 (Ukončen proces přihlasování)", 0x07));
		enumType.getValues().add(new JDPacketEnumValType("SCR_8 (Bez dovolení k pohybu)", 0x08));
		enumType.getValues().add(new JDPacketEnumValType("SCR_9 (Není odpověď centrály na odhlášení)", 0x09));
		enumType.getValues().add(new JDPacketEnumValType("SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x0A));

		enumType.getValues().add(new JDPacketEnumValType("SCR_11 (Selhalo datové spojení)", 0x0B));
		enumType.getValues().add(new JDPacketEnumValType("SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)",
				0x0C));
		enumType.getValues().add(new JDPacketEnumValType("SCR_13 (Porucha dohledu klíčů)", 0x0D));
		enumType.getValues().add(new JDPacketEnumValType("SCR_14 (Nesoulad přijatých dat)", 0x0E));
		enumType.getValues().add(new JDPacketEnumValType("SCR_15 (Nepřítomnost klíče v zámku)", 0x0F));

		enumType.getValues().add(new JDPacketEnumValType("SCR_21 (Jízda vlaku s omezeními)", 0x15));
		// SCR_22 (0x2016) and, further down, SCR_25 (0x2019) carry high byte 0x20, while their
		// neighbours SCR_21 and SCR_23 have bare codes. Their low bytes 0x16 = 22 and 0x19 = 25
		// still match the labels.
		enumType.getValues().add(new JDPacketEnumValType("SCR_22 (Jízda vlaku s omezeními)", 0x2016));
		// SCR_4001 breaks the low-byte rule. Its code 0x4001 is its label read as hex, and its low
		// byte is 0x01. It sits between SCR_22 and SCR_23 here and at the same position in the TD1
		// and TD11 selectors.
		enumType.getValues().add(new JDPacketEnumValType("SCR_4001 (Jeďte k přejezdu)", 0x4001));
		enumType.getValues().add(new JDPacketEnumValType("SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x17));
		enumType.getValues().add(new JDPacketEnumValType("SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x18));
		enumType.getValues().add(new JDPacketEnumValType("SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019));
		enumType.getValues().add(new JDPacketEnumValType("SCR_26 (Nové povolení:Jízda vlaku)", 0x1A));
		enumType.getValues().add(new JDPacketEnumValType("SCR_27 (Převzato povolení:Jízda vlaku)", 0x1B));
		enumType.getValues().add(new JDPacketEnumValType("SCR_31 (Nové povolení:Posun)", 0x1F));
		enumType.getValues().add(new JDPacketEnumValType("SCR_32 (Převzato povolení:Posun)", 0x20));

		enumType.getValues().add(new JDPacketEnumValType("SCR_41 (Údaje pro odhlášku)", 0x6029));
		enumType.getValues().add(new JDPacketEnumValType("SCR_42 (Nesprávně zadané číslo dopravny)", 0x2A));
		// The capital Š in this label is repeated character for character in the SCR_43 cases of
		// get_TD11 and get_TD1, so the two strings stay identical.
		enumType.getValues().add(new JDPacketEnumValType("SCR_43 (Údaje pro odhláŠku)", 0x2B));
		enumType.getValues().add(new JDPacketEnumValType("SCR_44 (Odoslat odhlášku? Vlak vjel celý!)", 0x2C));
		enumType.getValues().add(new JDPacketEnumValType("SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x2D));
		enumType.getValues().add(new JDPacketEnumValType("SCR_47 (Není odpověď centrály)", 0x2F));

		enumType.getValues().add(new JDPacketEnumValType("SCR_51 (Spuštěno nouzové brzdění)", 0x33));
		enumType.getValues().add(new JDPacketEnumValType("SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)",
				0x36));
		enumType.getValues().add(new JDPacketEnumValType("SCR_55 (Způsob ukončení posunu?)", 0x37));
		enumType.getValues().add(new JDPacketEnumValType("SCR_56 (Počet kolejí v dopravně?)", 0x38));
		enumType.getValues().add(new JDPacketEnumValType("SCR_57 (Stojím na doprav. nebo manip. koleji?)", 0x39));
		enumType.getValues().add(new JDPacketEnumValType("SCR_58 (Stojím na doprav. koleji?)", 0x603A));
		enumType.getValues().add(new JDPacketEnumValType("SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)",
				0x603B));
		enumType.getValues().add(new JDPacketEnumValType("SCR_60 (Kontrola údajů po ukončení posunnu)", 0x3C));
		enumType.getValues().add(new JDPacketEnumValType("SCR_61 (Potvrzení dat po ukončení posunu)", 0x3D));

		enumType
				.getValues()
				.add(new JDPacketEnumValType("SCR_62 (Není odpověď centrály na ukončení posunu)", 0x3E));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x41));
		enumType.getValues().add(new JDPacketEnumValType("SCR_66 (Potvrdit zkrácené povolení?)", 0x42));
		enumType.getValues().add(new JDPacketEnumValType("SCR_67 (Rušení povolení)", 0x43));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_68 (Rušení povolení:Potvrdit zrušení)", 0x44));

		enumType.getValues().add(
				new JDPacketEnumValType("SCR_71 (Potvrzení volby přechodu do módu JS)", 0x47));
		enumType.getValues().add(new JDPacketEnumValType("SCR_72 (Jízda v módu JS)", 0x48));
		enumType.getValues()
				.add(new JDPacketEnumValType("SCR_75 (Potvrzení odchodu z módu JS)", 0x4B));

		enumType.getValues().add(
				new JDPacketEnumValType("SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x51));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x54));
		enumType.getValues().add(
				new JDPacketEnumValType(
						"SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x55));
		enumType.getValues().add(
				new JDPacketEnumValType(
						"SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x56));

		enumType.getValues().add(
				new JDPacketEnumValType("SCR_91 (Odhlásit vlak z řízené oblasti?)", 0x5B));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x5E));
		enumType.getValues().add(
				new JDPacketEnumValType(
						"SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x60));
		enumType.getValues().add(new JDPacketEnumValType("SCR_97 (Vypněte zařízení.)", 0x61));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x62));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)",
						0x67));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x68));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_105 (Údaje pro odhlášku VV.)", 0x6069));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x6A));

		enumType.getValues().add(
				new JDPacketEnumValType("SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)",
						0x6B));
		enumType.getValues().add(new JDPacketEnumValType("SCR_108 (Odeslat odhlášku?)", 0x6C));

		enumType.getValues().add(new JDPacketEnumValType("SCR_120 (Potvrzuji ukončení posunu)", 0x78));
		enumType
				.getValues()
				.add(new JDPacketEnumValType("SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)",
						0x6079));
		enumType
				.getValues()
				.add(
						new JDPacketEnumValType(
								"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)",
								0x607B));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x7D));
		enumType.getValues().add(
				new JDPacketEnumValType(
						"SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x7E));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_127 (Údaje pro ukončení posunu)", 0x7F));
		enumType.getValues().add(new JDPacketEnumValType("SCR_128 (Potvrzuji ukončení posunu)", 0x80));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_129 (Údaje pro ukončení posunu)", 0x81));
		enumType
				.getValues()
				.add(new JDPacketEnumValType("SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x82));

		enumType.getValues().add(
				new JDPacketEnumValType("SCR_134 (Nesprávně zadané číslo koleje)", 0x86));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)",
						0x8C));

		enumType
				.getValues()
				.add(new JDPacketEnumValType("SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x8D));

		// The 0xA0 block runs from 0xA0C8 (SCR_200) to 0xA0CE (SCR_206). 0xA0CE is the largest
		// code in the table and still fits in 16 bits, which matches the width 2 given to every
		// ScreenType selector and case.
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_200 (Porucha systému spuštěno nouzové brzdění)",
						0xA0C8));
		enumType.getValues().add(new JDPacketEnumValType("SCR_201 (Vnitřní chyba)", 0xA0C9));
		enumType.getValues().add(new JDPacketEnumValType("SCR_202 (Vnitřní chyba. Kód chyby.)",
				0xA0CA));
		enumType.getValues().add(new JDPacketEnumValType("SCR_203 (Vnitřní chyba. Kód chyby.)",
				0xA0CB));
		enumType.getValues().add(new JDPacketEnumValType("SCR_204 (Chyba radiobloku. Kód chyby.)",
				0xA0CC));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_205 (Nesoulad přijatých dat. Kód chyby.)", 0xA0CD));
		enumType.getValues().add(
				new JDPacketEnumValType("SCR_206 (Zastavení činnosti. Kód chyby.)", 0xA0CE));

		// The caller gets a new table each time. generateInPckt and generateOutPckt therefore each
		// hold their own ScreenType instance.
		return enumType;
	}

	/**
	 * Defines the ids for the OUT tree's top selector. generateOutPckt adds one case for each
	 * value 1, 2, 3, 5 and 6, with the same labels, and there is no value 4 on either side.
	 */
	private static JDPacketEnumType getOutPcktsEnum() {
		JDPacketEnumType enumType = new JDPacketEnumType("OutPckts");
		// Each label here matches the name string used for the corresponding case in
		// generateOutPckt, for example "TD1" with id 1.
		enumType.getValues().add(new JDPacketEnumValType("TD1", 1));
		enumType.getValues().add(new JDPacketEnumValType("TD2", 2));
		enumType.getValues().add(new JDPacketEnumValType("TD3", 3));
		enumType.getValues().add(new JDPacketEnumValType("TD5", 5));
		enumType.getValues().add(new JDPacketEnumValType("TD6", 6));
		return enumType;
	}

	/**
	 * Defines the ids for the IN tree's top selector. 11 matches the TD11 case and 200 matches the
	 * Service case in generateInPckt. 200 is 0xC8, the suffix of the Service_C8 table that
	 * get_Service refers to.
	 */
	private static JDPacketEnumType getInPcktsEnum() {
		JDPacketEnumType enumType = new JDPacketEnumType("InPckts");
		enumType.getValues().add(new JDPacketEnumValType("TD11", 11));
		enumType.getValues().add(new JDPacketEnumValType("Service", 200));
		return enumType;
	}

	/**
	 * Defines the TD11Key table used by the single item that get_TD11 puts in front of its screen
	 * selector.
	 */
	private static JDPacketEnumType getInTD11KeyEnum() {
		JDPacketEnumType enumType = new JDPacketEnumType("TD11Key");
		// F1 to F4 take the consecutive codes 0x11 to 0x14.
		enumType.getValues().add(new JDPacketEnumValType("F1", 0x11));
		enumType.getValues().add(new JDPacketEnumValType("F2", 0x12));
		enumType.getValues().add(new JDPacketEnumValType("F3", 0x13));
		enumType.getValues().add(new JDPacketEnumValType("F4", 0x14));
		// The list is not in value order: 0x20 is added before 0x19. Any code relying on position
		// rather than value would see that order.
		enumType.getValues().add(new JDPacketEnumValType("Zruš", 0x20));
		enumType.getValues().add(new JDPacketEnumValType("Žádná", 0x19));
		return enumType;
	}

	/**
	 * Defines the table for get_TD11's sibling packet get_Service. Its single width-1 item refers
	 * to this table by the name Service_C8 and has two known values, 1 and 2.
	 */
	private static JDPacketEnumType getServicePacketC8Enum() {
		JDPacketEnumType enumType = new JDPacketEnumType("Service_C8");
		enumType.getValues().add(new JDPacketEnumValType("Chyba CRC", 1));
		enumType.getValues().add(new JDPacketEnumValType("Timeout", 2));
		return enumType;
	}

	/**
	 * Defines ModJizdy with seven consecutive values, 0 to 6. It is referenced by the first item
	 * of getScreenHeaderPckt, whose width of 1 holds all of them.
	 */
	private static JDPacketEnumType getModJizdyTypesEnum() {
		JDPacketEnumType enumType = new JDPacketEnumType("ModJizdy");
		enumType.getValues().add(new JDPacketEnumValType("Nic", 0));
		enumType.getValues().add(new JDPacketEnumValType("JS", 1));
		enumType.getValues().add(new JDPacketEnumValType("BP", 2));
		enumType.getValues().add(new JDPacketEnumValType("PO", 3));
		enumType.getValues().add(new JDPacketEnumValType("VV", 4));
		enumType.getValues().add(new JDPacketEnumValType("OV", 5));
		enumType.getValues().add(new JDPacketEnumValType("PJ", 6));
		return enumType;
	}

	/**
	 * Defines FKeyLabel with thirty consecutive values, 0 to 0x1D (29). The four F1 to F4 items of
	 * getScreenHeaderPckt each refer to it, so one table serves all four keys.
	 */
	private static JDPacketEnumType getFunKeyLabelEnum() {
		JDPacketEnumType enumType = new JDPacketEnumType("FKeyLabel");
		enumType.getValues().add(new JDPacketEnumValType("Nic", 0));
		enumType.getValues().add(new JDPacketEnumValType("Odeslat", 1));
		enumType.getValues().add(new JDPacketEnumValType("Zpět", 2));
		enumType.getValues().add(new JDPacketEnumValType("Nahoru", 3));
		enumType.getValues().add(new JDPacketEnumValType("Dále", 4));
		enumType.getValues().add(new JDPacketEnumValType("JS", 5));
		enumType.getValues().add(new JDPacketEnumValType("O vlaku", 6));
		enumType.getValues().add(new JDPacketEnumValType("Provést", 7));
		enumType.getValues().add(new JDPacketEnumValType("Zrušit", 8));
		enumType.getValues().add(new JDPacketEnumValType("Vypnout", 9));
		// The values switch to hex notation from here, but the sequence continues without a gap:
		// 0x0A is 10, following 9.
		enumType.getValues().add(new JDPacketEnumValType("Prihl.", 0x0A));
		enumType.getValues().add(new JDPacketEnumValType("Ukončit", 0x0B));
		enumType.getValues().add(new JDPacketEnumValType("Omezení", 0x0C));
		enumType.getValues().add(new JDPacketEnumValType("Datově", 0x0D));
		enumType.getValues().add(new JDPacketEnumValType("Hlasově", 0x0E));
		enumType.getValues().add(new JDPacketEnumValType("Doprav.", 0x0F));
		enumType.getValues().add(new JDPacketEnumValType("Manip.", 0x10));
		enumType.getValues().add(new JDPacketEnumValType("Volná", 0x11));
		enumType.getValues().add(new JDPacketEnumValType("Obsaz.", 0x12));
		enumType.getValues().add(new JDPacketEnumValType("VV", 0x13));
		enumType.getValues().add(new JDPacketEnumValType("Oprava", 0x14));
		enumType.getValues().add(new JDPacketEnumValType("Odhl.", 0x15));
		enumType.getValues().add(new JDPacketEnumValType("Přijmi", 0x16));
		enumType.getValues().add(new JDPacketEnumValType("Odmítni", 0x17));
		enumType.getValues().add(new JDPacketEnumValType("UPS", 0x18));
		enumType.getValues().add(new JDPacketEnumValType("Jedna", 0x19));
		enumType.getValues().add(new JDPacketEnumValType("Dvě", 0x1A));
		enumType.getValues().add(new JDPacketEnumValType("Bílá", 0x1B));
		enumType.getValues().add(new JDPacketEnumValType("Černá", 0x1C));
		enumType.getValues().add(new JDPacketEnumValType("Opakovat", 0x1D));
		return enumType;
	}

	/**
	 * Defines TypObrazovky with ids 0, 1 and 2, each carrying its own colour property. The same
	 * three ids are the case keys in getPd1Pckts.
	 */
	private static JDPacketEnumType getScreenTypesEnum() {
		JDPacketEnumType enumType = new JDPacketEnumType("TypObrazovky");
		// The colour names here are lower case, while other properties in this class use
		// upper-case names such as "BLUE". They are passed through exactly as written.
		enumType.getValues().add(new JDPacketEnumValType("Obrazovka1", 0, new JDTextProp("red")));
		enumType.getValues().add(new JDPacketEnumValType("Obrazovka2", 1, new JDTextProp("green")));
		enumType.getValues().add(new JDPacketEnumValType("Obrazovka3", 2, new JDTextProp("blue")));
		// setValOrNumber(true) is applied only to this table. No other enum in the class sets it.
		enumType.setValOrNumber(true);
		return enumType;
	}

	/**
	 * Builds a selector over TypObrazovky, with the screen header as its common part and three
	 * cases keyed 0, 1 and 2. All three cases come from separate calls to
	 * getScreen_Obrazovka1_Pckt, so they have identical structure but are distinct objects.
	 */
	private static JDPacketItemSelectorById getPd1Pckts() {
		// This form passes the header packet, the enum name and a null name, with width 2. It
		// differs from the five-argument form used by the TD selectors, which also passes a
		// trailing false.
		JDPacketItemSelectorById sel = new JDPacketItemSelectorById(getScreenHeaderPckt(), "TypObrazovky", null, 2);
		sel.setTxtPropName(new JDTextProp(true));
		// The case constructor takes (packet, id, name, width) here, with a null name. The ids
		// must match the TypObrazovky values for the cases to line up with the table.
		sel.getSubList().add(new JDPacketItemSubPacketById(getScreen_Obrazovka1_Pckt(), 0, null, 2));
		sel.getSubList().add(new JDPacketItemSubPacketById(getScreen_Obrazovka1_Pckt(), 1, null, 2));
		sel.getSubList().add(new JDPacketItemSubPacketById(getScreen_Obrazovka1_Pckt(), 2, null, 2));

		return sel;
	}

	/**
	 * Builds the header shared by the TD1 and TD3 selectors and by getPd1Pckts. It has five
	 * width-1 items, five in total: the ModJizdy item, then F1 to F4 from FKeyLabel. Item order is
	 * list order, so the mode comes first.
	 */
	private static JDBririVik getScreenHeaderPckt() {
		JDBririVik desc = new JDBririVik("Hlavička Obrazovky");
		desc.getItemList().add(new JDPacketItemEnum("ModJizdy", "Mód Jízdy", 1));
		// The four key items differ only in their display name. Each one refers to FKeyLabel and
		// has its own BLUE text property.
		desc.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F1", 1, new JDTextProp("BLUE")));
		desc.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F2", 1, new JDTextProp("BLUE")));
		desc.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F3", 1, new JDTextProp("BLUE")));
		desc.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F4", 1, new JDTextProp("BLUE")));
		return desc;
	}

	/**
	 * Builds the first item of both the IN and OUT trees: a single width-1 number called length.
	 * It is added before the TypDat selector in each generate method.
	 */
	private static JDBririVik getMainHeaderPckt() {
		JDBririVik desc = new JDBririVik("Head");
		desc.getItemList().add(new JDPacketItemNumber(true, "length", 1, new JDTextProp("BLUE")));
		return desc;
	}

	/**
	 * Builds the same shape as getParameterIterator_Pckt, with an unnamed outer node holding an
	 * iterator over a one-item Parametry-style block. The differences: the block is named
	 * Obrazovka1, the number uses the four-argument constructor with width fixed at 1, there is no
	 * BCD flag, and the iterator name is null instead of "".
	 */
	private static JDBririVik getScreen_Obrazovka1_Pckt() {
		JDBririVik desc = new JDBririVik("Obrazovka1");

		desc.getItemList().add(new JDPacketItemNumber(true, "Parameter", 1, new JDTextProp("GREEN")));

		// The iterator is built around desc after its item is added, so desc is complete when it
		// is wrapped.
		JDPacketItemIterator iter = new JDPacketItemIterator(desc, null, 1);

		JDBririVik screen = new JDBririVik(null);
		screen.getItemList().add(iter);

		return screen;
	}

	/**
	 * Builds the IN description. It collects the enum tables, adds the length header, adds a
	 * TypDat selector with the TD11 and Service cases, then wraps the tree with the tables in a
	 * JDPacketSysDesc and passes it to saveObjectTree. Nothing is returned.
	 */
	public static void generateInPckt() {
		JDBririVik pdsc = new JDBririVik("IN");
		// Every table name that an item in this tree refers to is present in the list: InPckts for
		// the selector, TD11Key and ScreenType inside get_TD11, and Service_C8 in get_Service.
		List<JDPacketEnumType> enumList = new ArrayList<JDPacketEnumType>();
		enumList.add(getScreenTypesEnum());
		enumList.add(getModJizdyTypesEnum());
		enumList.add(getFunKeyLabelEnum());
		enumList.add(getInPcktsEnum());
		enumList.add(getServicePacketC8Enum());
		enumList.add(getInTD11KeyEnum());
		// The ScreenType table is added last, but the list order is independent of the order in
		// which the tree refers to the tables.
		enumList.add(getScreenTypeEnum());
		// Added before the selector, so length is the first item of the IN tree.
		pdsc.getItemList().add(getMainHeaderPckt());
		// This three-argument form takes the enum name, the item name and width 1. Width 1 holds
		// both ids 11 and 200.
		JDPacketItemSelectorById sel = new JDPacketItemSelectorById("InPckts", "TypDat", 1);
		// JDTextProp(true) is set on the name of the top selector here, and in the same way in
		// generateOutPckt and on every TD selector.
		sel.setTxtPropName(new JDTextProp(true));
		// The case constructor order is (packet, id, name, width), while the TD screen selectors
		// use (packet, name, id, width). The trailing 1 matches this selector's width.
		sel.getSubList().add(new JDPacketItemSubPacketById(get_TD11(), 11, "TD11", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_Service(), 200, "Service", 1));
		pdsc.getItemList().add(sel);
		// The enum list and the root node go together into one JDPacketSysDesc, so saveObjectTree
		// receives the tables and the tree as a single object.
		JDPacketSysDesc sys = new JDPacketSysDesc(enumList, pdsc);
		// The target is a bare file name, with no directory in front of it.
		JDPacketSysDesc.saveObjectTree(sys, "pckt_rbvj_in.xml");
	}

	/**
	 * Builds the OUT description in the same order as generateInPckt: enum tables, length header,
	 * then a TypDat selector over OutPckts with five cases, then the save call.
	 */
	public static void generateOutPckt() {
		JDBririVik pdsc = new JDBririVik("OUT");
		// The tables cover every name referenced in this tree: OutPckts for the selector,
		// ScreenType in the TD1 and TD3 selectors, and ModJizdy and FKeyLabel in
		// getScreenHeaderPckt, which those selectors use.
		List<JDPacketEnumType> enumList = new ArrayList<JDPacketEnumType>();
		enumList.add(getScreenTypesEnum());
		enumList.add(getModJizdyTypesEnum());
		enumList.add(getFunKeyLabelEnum());
		// OutPckts replaces the InPckts, Service_C8 and TD11Key tables that the IN list carries.
		enumList.add(getOutPcktsEnum());
		enumList.add(getScreenTypeEnum());
		pdsc.getItemList().add(getMainHeaderPckt());
		// Width 1 is enough for the largest id here, 6.
		JDPacketItemSelectorById sel = new JDPacketItemSelectorById("OutPckts", "TypDat", 1);
		sel.setTxtPropName(new JDTextProp(true));
		// The five ids 1, 2, 3, 5 and 6 match getOutPcktsEnum one for one. Adding an OUT packet
		// requires a value there and a case here.
		sel.getSubList().add(new JDPacketItemSubPacketById(get_TD1(), 1, "TD1", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_TD2(), 2, "TD2", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_TD3(), 3, "TD3", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_TD5(), 5, "TD5", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_TD6(), 6, "TD6", 1));
		pdsc.getItemList().add(sel);
		// The OUT tree goes to a separate file name, so this call and the one in generateInPckt do
		// not target the same file.
		JDPacketSysDesc sys = new JDPacketSysDesc(enumList, pdsc);
		JDPacketSysDesc.saveObjectTree(sys, "pckt_rbvj_out.xml");
	}

	/**
	 * Runs both generators one after the other. Their order only decides which save call happens
	 * first.
	 */
	public static void main(String[] args) {
		generateInPckt();
		generateOutPckt();
	}

	/**
	 * Builds the TD11 packet. A ScreenType selector, whose common part is a single key item, is
	 * followed by five numbers appended after it. The screen cases mirror get_TD1 exactly in
	 * labels, codes, order and parameter layout. Only the common part differs, and TD1 has no
	 * trailing numbers.
	 */
	private static JDBririVik get_TD11() {
		JDBririVik desc = new JDBririVik("TD11");

		// The name is the empty string, not null. That is unlike the unnamed wrappers in
		// getParameterIterator_Pckt, which pass null.
		JDBririVik pdscommon = new JDBririVik("");
		// This width-1 TD11Key item takes the place of the five-item screen header that get_TD1
		// and get_TD3 use as their selector's common part.
		pdscommon.getItemList().add(new JDPacketItemEnum("TD11Key", "F. klávesa", 1, new JDTextProp("GREEN")));

		// The arguments are the common part, the enum name, an empty item name, width 2 and false.
		// Width 2 covers codes up to 0xA0CE.
		JDPacketItemSelectorById sel = new JDPacketItemSelectorById(pdscommon, "ScreenType", "", 2, false);
		// Sets the same name property as on the top selectors.
		sel.setTxtPropName(new JDTextProp(true));
		// Each case builds its own parameter tree, so a layout change in one case does not affect
		// any other. ST_1 uses a 2-wide parameter, while the other ST screens use width 1.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "ST_1 (Inicializace Systému)", 0x8001, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_2 (Úvodní test)", 0x8002, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_3 (Úvodní test)", 0x8003, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_4 (Úvodní test)", 0x8004, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_5 (Úvodní test)", 0x8005, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_6 (Úvodní test)", 0x8006, 2));
		// ST_9 comes before ST_7 and ST_8 here, matching their position in getScreenTypeEnum.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_9 (Úvodní test Konec)", 0x8009, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_7 (Úvodní test)", 0x60FA, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_8 (Úvodní test)", 0x60F1, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_255 (Úvodní test: Došlo k poruše)",
						0x80FF, 2));
		// Screens with 0x60 codes, such as this one (0x6003), mostly use the 4-wide iterator
		// parameter. SCR_105 is the exception and uses the fixed 2B_4B layout.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_3 (Údaje pro prihlášení)", 0x6003, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_4 (Čekání na odpověď centrály)",
						0x04, 2));
		// SCR_5, 6, 8, 26, 27, 43 to 47, 65 to 68 and 140 use a 2-wide iterator parameter. The
		// remaining iterator cases use width 1 or 4.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_5 (Potvrzení polohy vlaku)", 0x05, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_6 (Odmítnutí)", 0x06, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_7 (Ukončen proces přihlasování)", 0x07,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_8 (Bez dovolení k pohybu)", 0x08, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_9 (Není odpověď centrály na odhlášení)",
						0x09, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x0A, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_11 (Selhalo datové spojení)", 0x0B, 2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
								"SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)", 0x0C, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_13 (Porucha dohledu klíčů)", 0x0D, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_14 (Nesoulad přijatých dat)", 0x0E, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_15 (Nepřítomnost klíče v zámku)", 0x0F,
						2));
		// SCR_21 and SCR_24 use the fixed 2x2B_4B layout. SCR_23, which lies between them in code
		// order, uses 4B_2x2B instead. Both layouts total 9, but the field order differs.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter2x2B_4B_Pckt(), "SCR_21 (Jízda vlaku s omezeními)", 0x15, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_22 (Jízda vlaku s omezeními)", 0x2016,
						2));
		// SCR_4001 uses a 1-wide iterator parameter, the same as its neighbour SCR_22.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_4001 (Jeďte k přejezdu)", 0x4001, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_4B_2x2B_Pckt(),
						"SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x17, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter2x2B_4B_Pckt(),
						"SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x18, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_26 (Nové povolení:Jízda vlaku)", 0x1A,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_27 (Převzato povolení:Jízda vlaku)",
						0x1B, 2));
		// The fixed 2B_4B layout, 7 in total, serves SCR_31, SCR_32 and SCR_104 to SCR_108.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(), "SCR_31 (Nové povolení:Posun)", 0x1F, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(), "SCR_32 (Převzato povolení:Posun)", 0x20, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_41 (Údaje pro odhlášku)", 0x6029, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_42 (Nesprávně zadané číslo dopravny)",
						0x2A, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_43 (Údaje pro odhláŠku)", 0x2B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_44 (Odoslat odhlášku? Vlak vjel celý!)",
						0x2C, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2),
						"SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x2D, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_47 (Není odpověď centrály)", 0x2F, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_51 (Spuštěno nouzové brzdění)", 0x33,
						2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
								"SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)", 0x36, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_55 (Způsob ukončení posunu?)", 0x37,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_56 (Počet kolejí v dopravně?)", 0x38,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_57 (Stojím na doprav. nebo manip. koleji?)",
						0x39, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_58 (Stojím na doprav. koleji?)",
						0x603A, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4),
						"SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_60 (Kontrola údajů po ukončení posunnu)", 0x3C, 2));
		// SCR_61 and SCR_120 share the fixed 2x4B_2B layout, 11 in total.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2x4B_2B_Pckt(), "SCR_61 (Potvrzení dat po ukončení posunu)",
						0x3D, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_62 (Není odpověď centrály na ukončení posunu)", 0x3E, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2),
						"SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x41, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_66 (Potvrdit zkrácené povolení?)",
						0x42, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_67 (Rušení povolení)", 0x43, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_68 (Rušení povolení:Potvrdit zrušení)",
						0x44, 2));
		sel.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
								"SCR_71 (Potvrzení volby přechodu do módu JS)", 0x47, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_72 (Jízda v módu JS)", 0x48, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_75 (Potvrzení odchodu z módu JS)",
						0x4B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x51, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x54, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x55, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x56, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_91 (Odhlásit vlak z řízené oblasti?)",
						0x5B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x5E, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x60, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_97 (Vypněte zařízení.)", 0x61, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x62, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)", 0x67, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(),
						"SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x68, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(), "SCR_105 (Údaje pro odhlášku VV.)", 0x6069,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(),
						"SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x6A, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(),
						"SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)", 0x6B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(), "SCR_108 (Odeslat odhlášku?)", 0x6C, 2));
		// Same 2x4B_2B layout as SCR_61.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2x4B_2B_Pckt(), "SCR_120 (Potvrzuji ukončení posunu)", 0x78,
						2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(
								getParameterIterator_Pckt(4),
								"SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079, 2));
		// SCR_123 is the only case with the 4B_2B_4B layout, 11 in total. get_TD3 uses the same
		// layout for it.
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(
								getParameter_4B_2B_4B_Pckt(),
								"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)",
								0x607B, 2));
		// SCR_125 uses 2_4_4_2 and SCR_126 uses 4_2_4_2. Both total 13 but order their 2- and
		// 4-wide fields differently.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2_4_4_2_Pckt(),
						"SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x7D, 2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameter_4_2_4_2_Pckt(),
								"SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x7E, 2));
		// SCR_127 and SCR_128 use the 4-wide iterator, while SCR_129 and SCR_130 below use the
		// fixed 4B_2B layout, 7 in total.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_127 (Údaje pro ukončení posunu)", 0x7F,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_128 (Potvrzuji ukončení posunu)", 0x80,
						2));
		// 4B_2B has the same total as 2B_4B (7) but with the field widths swapped. Picking the
		// wrong one shifts where each parameter sits.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_4B_2B_Pckt(), "SCR_129 (Údaje pro ukončení posunu)", 0x81,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_4B_2B_Pckt(),
						"SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x82, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_134 (Nesprávně zadané číslo koleje)",
						0x86, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2),
						"SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)", 0x8C, 2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
								"SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x8D, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_200 (Porucha systému spuštěno nouzové brzdění)", 0xA0C8, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_201 (Vnitřní chyba)", 0xA0C9, 2));
		// The error screens SCR_202 to SCR_205 use a 4-wide iterator parameter. SCR_200 and
		// SCR_201 use width 1, and SCR_206 uses width 2.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_202 (Vnitřní chyba. Kód chyby.)",
						0xA0CA, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_203 (Vnitřní chyba. Kód chyby.)",
						0xA0CB, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_204 (Chyba radiobloku. Kód chyby.)",
						0xA0CC, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_205 (Nesoulad přijatých dat. Kód chyby.)",
						0xA0CD, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_206 (Zastavení činnosti. Kód chyby.)",
						0xA0CE, 2));

		// The selector is added before the five trailing numbers, so the numbers follow the
		// screen-specific part in item order.
		desc.getItemList().add(sel);
		// The trailing numbers have widths 2, 2, 1, 2 and 1, for a total of 8 after the selector.
		desc.getItemList().add(new JDPacketItemNumber("CRC SW", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("CRC", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("CRC dyn. sez.", 1, new JDTextProp("GREEN"), true, false));
		// Of the five trailing numbers, only this one has a name for a field of flags, and it is 2
		// wide.
		desc.getItemList().add(new JDPacketItemNumber("Pole bit. příznaků", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(
				new JDPacketItemNumber("Počet diag. událostí", 1, new JDTextProp("ORANGE"), true, false));
		// TD11 ends with the ORANGE diagnostic-count item, the only ORANGE property in the class.
		return desc;
	}

	/**
	 * Builds the TD1 packet: one ScreenType selector whose common part is the five-item screen
	 * header, with no items after it. Its case list must stay identical to get_TD11's, including
	 * the layout chosen for each screen.
	 */
	private static JDBririVik get_TD1() {
		JDBririVik desc = new JDBririVik("TD1");

		// A new header is built for each call. TD1 and TD3 therefore hold separate header
		// instances.
		JDPacketItemSelectorById sel = new JDPacketItemSelectorById(getScreenHeaderPckt(), "ScreenType", "", 2, false);
		sel.setTxtPropName(new JDTextProp(true));
		// The cases from here on repeat get_TD11's list line for line. A change to any screen
		// needs the same change in both methods.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "ST_1 (Inicializace Systému)", 0x8001, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_2 (Úvodní test)", 0x8002, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_3 (Úvodní test)", 0x8003, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_4 (Úvodní test)", 0x8004, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_5 (Úvodní test)", 0x8005, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_6 (Úvodní test)", 0x8006, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_9 (Úvodní test Konec)", 0x8009, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_7 (Úvodní test)", 0x60FA, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_8 (Úvodní test)", 0x60F1, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_255 (Úvodní test: Došlo k poruše)",
						0x80FF, 2));

		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_3 (Údaje pro prihlášení)", 0x6003, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_4 (Čekání na odpověď centrály)",
						0x04, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_5 (Potvrzení polohy vlaku)", 0x05, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_6 (Odmítnutí)", 0x06, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_7 (Ukončen proces přihlasování)", 0x07,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_8 (Bez dovolení k pohybu)", 0x08, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_9 (Není odpověď centrály na odhlášení)",
						0x09, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x0A, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_11 (Selhalo datové spojení)", 0x0B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)", 0x0C, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_13 (Porucha dohledu klíčů)", 0x0D, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_14 (Nesoulad přijatých dat)", 0x0E, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_15 (Nepřítomnost klíče v zámku)", 0x0F,
						2));
		// As in get_TD11, SCR_21 and SCR_24 use 2x2B_4B, and SCR_23 uses 4B_2x2B.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter2x2B_4B_Pckt(), "SCR_21 (Jízda vlaku s omezeními)", 0x15, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_22 (Jízda vlaku s omezeními)", 0x2016,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_4001 (Jeďte k přejezdu)", 0x4001, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_4B_2x2B_Pckt(),
						"SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x17, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter2x2B_4B_Pckt(),
						"SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x18, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_26 (Nové povolení:Jízda vlaku)", 0x1A,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_27 (Převzato povolení:Jízda vlaku)",
						0x1B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(), "SCR_31 (Nové povolení:Posun)", 0x1F, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(), "SCR_32 (Převzato povolení:Posun)", 0x20, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_41 (Údaje pro odhlášku)", 0x6029, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_42 (Nesprávně zadané číslo dopravny)",
						0x2A, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_43 (Údaje pro odhláŠku)", 0x2B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_44 (Odoslat odhlášku? Vlak vjel celý!)",
						0x2C, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2),
						"SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x2D, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_47 (Není odpověď centrály)", 0x2F, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_51 (Spuštěno nouzové brzdění)", 0x33,
						2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
								"SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)", 0x36, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_55 (Způsob ukončení posunu?)", 0x37,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_56 (Počet kolejí v dopravně?)", 0x38,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_57 (Stojím na doprav. nebo manip. koleji?)",
						0x39, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_58 (Stojím na doprav. koleji?)",
						0x603A, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4),
						"SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_60 (Kontrola údajů po ukončení posunnu)", 0x3C, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2x4B_2B_Pckt(), "SCR_61 (Potvrzení dat po ukončení posunu)",
						0x3D, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_62 (Není odpověď centrály na ukončení posunu)", 0x3E, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2),
						"SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x41, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_66 (Potvrdit zkrácené povolení?)",
						0x42, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_67 (Rušení povolení)", 0x43, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_68 (Rušení povolení:Potvrdit zrušení)",
						0x44, 2));
		sel.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
								"SCR_71 (Potvrzení volby přechodu do módu JS)", 0x47, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_72 (Jízda v módu JS)", 0x48, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_75 (Potvrzení odchodu z módu JS)",
						0x4B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x51, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x54, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x55, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x56, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_91 (Odhlásit vlak z řízené oblasti?)",
						0x5B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x5E, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x60, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_97 (Vypněte zařízení.)", 0x61, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x62, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)", 0x67, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(),
						"SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x68, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(), "SCR_105 (Údaje pro odhlášku VV.)", 0x6069,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(),
						"SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x6A, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(),
						"SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)", 0x6B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(), "SCR_108 (Odeslat odhlášku?)", 0x6C, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2x4B_2B_Pckt(), "SCR_120 (Potvrzuji ukončení posunu)", 0x78,
						2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(
								getParameterIterator_Pckt(4),
								"SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079, 2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(
								getParameter_4B_2B_4B_Pckt(),
								"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)",
								0x607B, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2_4_4_2_Pckt(),
						"SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x7D, 2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameter_4_2_4_2_Pckt(),
								"SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x7E, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_127 (Údaje pro ukončení posunu)", 0x7F,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_128 (Potvrzuji ukončení posunu)", 0x80,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_4B_2B_Pckt(), "SCR_129 (Údaje pro ukončení posunu)", 0x81,
						2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_4B_2B_Pckt(),
						"SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x82, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_134 (Nesprávně zadané číslo koleje)",
						0x86, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2),
						"SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)", 0x8C, 2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
								"SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x8D, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1),
						"SCR_200 (Porucha systému spuštěno nouzové brzdění)", 0xA0C8, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_201 (Vnitřní chyba)", 0xA0C9, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_202 (Vnitřní chyba. Kód chyby.)",
						0xA0CA, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_203 (Vnitřní chyba. Kód chyby.)",
						0xA0CB, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_204 (Chyba radiobloku. Kód chyby.)",
						0xA0CC, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_205 (Nesoulad přijatých dat. Kód chyby.)",
						0xA0CD, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(2), "SCR_206 (Zastavení činnosti. Kód chyby.)",
						0xA0CE, 2));
		// The selector is the only item of TD1, unlike TD11, which appends five numbers.
		desc.getItemList().add(sel);

		return desc;
	}

	/**
	 * Builds the TD2 packet, a single width-1 number and nothing else.
	 */
	private static JDBririVik get_TD2() {
		JDBririVik desc = new JDBririVik("TD2");
		desc.getItemList().add(new JDPacketItemNumber(true, "Cislo prenasaneho seznamu", 1, new JDTextProp("BLUE")));
		return desc;
	}

	/**
	 * Builds the TD3 packet as a ScreenType selector with the screen header, limited to ten
	 * screens. These are the nine screens whose code has high byte 0x60, plus SCR_4.
	 */
	private static JDBririVik get_TD3() {
		JDBririVik desc = new JDBririVik("TD3");
		// Same selector arguments as get_TD1, so the case codes still use width 2.
		JDPacketItemSelectorById sel = new JDPacketItemSelectorById(getScreenHeaderPckt(), "ScreenType", "", 2, false);
		sel.setTxtPropName(new JDTextProp(true));
		// ST_7 and ST_8 keep the 1-wide iterator they have in get_TD1.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_7 (Úvodní test)", 0x60FA, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "ST_8 (Úvodní test)", 0x60F1, 2));

		// Each of these cases uses the same parameter layout as its namesake in get_TD1.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_3 (Údaje pro prihlášení)", 0x6003, 2));
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(1), "SCR_4 (Čekání na odpověď centrály)",
						0x04, 2));

		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_41 (Údaje pro odhlášku)", 0x6029, 2));

		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameterIterator_Pckt(4), "SCR_58 (Stojím na doprav. koleji?)",
						0x603A, 2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(getParameterIterator_Pckt(4),
								"SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B, 2));

		// SCR_105 keeps the fixed 2B_4B layout here, even though its neighbouring 0x60 screens use
		// the 4-wide iterator.
		sel.getSubList().add(
				new JDPacketItemSubPacketById(getParameter_2B_4B_Pckt(), "SCR_105 (Údaje pro odhlášku VV.)", 0x6069,
						2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(
								getParameterIterator_Pckt(4),
								"SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079, 2));
		sel
				.getSubList()
				.add(
						new JDPacketItemSubPacketById(
								getParameter_4B_2B_4B_Pckt(),
								"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)",
								0x607B, 2));

		// As in TD1, the selector is the packet's only item.
		desc.getItemList().add(sel);
		return desc;
	}

	/**
	 * Builds the TD5 packet, a single number 2 wide.
	 */
	private static JDBririVik get_TD5() {
		JDBririVik desc = new JDBririVik("TD5");
		desc.getItemList().add(new JDPacketItemNumber(true, "Cislo servisniho kodu", 2, new JDTextProp("BLACK")));
		return desc;
	}

	/**
	 * Builds the TD6 packet, a single width-1 number.
	 */
	private static JDBririVik get_TD6() {
		JDBririVik desc = new JDBririVik("TD6");
		desc.getItemList().add(new JDPacketItemNumber(true, "Data", 1, new JDTextProp("BLACK")));
		return desc;
	}

	/**
	 * Builds the Service packet used as case 200 of the IN tree. Its one width-1 item refers to
	 * the Service_C8 table by name.
	 */
	private static JDBririVik get_Service() {
		JDBririVik desc = new JDBririVik("Service");
		desc.getItemList().add(new JDPacketItemEnum("Service_C8", "Service", 1, new JDTextProp("BLACK")));
		return desc;
	}

	/**
	 * Builds a variable parameter block. A named inner node holds one number of width plength
	 * marked as BCD, that node is wrapped in an iterator, and the iterator sits inside an unnamed
	 * outer node that is returned. The callers pass 1, 2 or 4.
	 */
	private static JDBririVik getParameterIterator_Pckt(int plength) {
		JDBririVik desc = new JDBririVik("Parametry");

		// plength goes straight into the number's width. No value is checked, so whatever a caller
		// passes is used as given.
		JDPacketItemNumber jdPacketItemNumber = new JDPacketItemNumber("Parameter", plength, new JDTextProp("GREEN"),
				true, false);
		// The BCD flag is set only on parameters built here. The fixed layouts below do not set
		// it.
		jdPacketItemNumber.setBcdCode(true);
		desc.getItemList().add(jdPacketItemNumber);

		// The iterator is created after desc has its item, so it wraps the finished block. Its
		// name is the empty string.
		JDPacketItemIterator iter = new JDPacketItemIterator(desc, "", 1);

		// the repeated parameter block is wrapped in an unnamed packet
		JDBririVik screen = new JDBririVik(null);
		screen.getItemList().add(iter);

		// The returned node is the unnamed wrapper, not desc. Selector cases therefore receive the
		// iterator one level down.
		return screen;
	}

	// typicky packet, ma fixni pocet parametru
	private static JDBririVik getParameter2x2B_4B_Pckt() {
		// Every fixed layout below starts with a width-1 number named Iterator in RED, followed by
		// GREEN parameters whose widths follow the method name. Here that is 2, 2 and 4, for a
		// total of 1 + 2 + 2 + 4 = 9.
		JDBririVik desc = new JDBririVik("Parametry");

		// Even though it is named Iterator, this is an ordinary JDPacketItemNumber. Unlike
		// getParameterIterator_Pckt, these layouts do not build a JDPacketItemIterator.
		desc.getItemList().add(new JDPacketItemNumber("Iterator", 1, new JDTextProp("RED"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter1", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter2", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter3", 4, new JDTextProp("GREEN"), true, false));

		return desc;
	}

	/**
	 * Layout 1 + 2 + 4 = 7, used by SCR_31, SCR_32 and SCR_104 to SCR_108.
	 */
	private static JDBririVik getParameter_2B_4B_Pckt() {
		JDBririVik desc = new JDBririVik("Parametry");

		desc.getItemList().add(new JDPacketItemNumber("Iterator", 1, new JDTextProp("RED"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter1", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter2", 4, new JDTextProp("GREEN"), true, false));

		return desc;
	}

	/**
	 * Layout 1 + 4 + 2 = 7, the mirror of 2B_4B. Used by SCR_129 and SCR_130.
	 */
	private static JDBririVik getParameter_4B_2B_Pckt() {
		JDBririVik desc = new JDBririVik("Parametry");

		desc.getItemList().add(new JDPacketItemNumber("Iterator", 1, new JDTextProp("RED"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter1", 4, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter2", 2, new JDTextProp("GREEN"), true, false));

		return desc;
	}

	/**
	 * Layout 1 + 4 + 2 + 2 = 9, the same total as 2x2B_4B with the 4-wide field moved to the
	 * front. Used only by SCR_23.
	 */
	private static JDBririVik getParameter_4B_2x2B_Pckt() {
		JDBririVik desc = new JDBririVik("Parametry");

		desc.getItemList().add(new JDPacketItemNumber("Iterator", 1, new JDTextProp("RED"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter1", 4, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter2", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter3", 2, new JDTextProp("GREEN"), true, false));

		return desc;
	}

	/**
	 * Layout 1 + 4 + 4 + 2 = 11, used by SCR_61 and SCR_120.
	 */
	private static JDBririVik getParameter_2x4B_2B_Pckt() {
		JDBririVik desc = new JDBririVik("Parametry");

		desc.getItemList().add(new JDPacketItemNumber("Iterator", 1, new JDTextProp("RED"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter1", 4, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter2", 4, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter3", 2, new JDTextProp("GREEN"), true, false));

		return desc;
	}

	/**
	 * Layout 1 + 4 + 2 + 4 = 11, the same total as 2x4B_2B but with the 2-wide field in the
	 * middle. Used only by SCR_123.
	 */
	private static JDBririVik getParameter_4B_2B_4B_Pckt() {
		JDBririVik desc = new JDBririVik("Parametry");

		desc.getItemList().add(new JDPacketItemNumber("Iterator", 1, new JDTextProp("RED"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter1", 4, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter2", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter3", 4, new JDTextProp("GREEN"), true, false));

		return desc;
	}

	/**
	 * Layout 1 + 2 + 4 + 4 + 2 = 13, used only by SCR_125.
	 */
	private static JDBririVik getParameter_2_4_4_2_Pckt() {
		JDBririVik desc = new JDBririVik("Parametry");

		desc.getItemList().add(new JDPacketItemNumber("Iterator", 1, new JDTextProp("RED"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter1", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter2", 4, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter3", 4, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter4", 2, new JDTextProp("GREEN"), true, false));

		return desc;
	}

	/**
	 * Layout 1 + 4 + 2 + 4 + 2 = 13, used only by SCR_126. It differs from 2_4_4_2 only in field
	 * order.
	 */
	private static JDBririVik getParameter_4_2_4_2_Pckt() {
		JDBririVik desc = new JDBririVik("Parametry");

		desc.getItemList().add(new JDPacketItemNumber("Iterator", 1, new JDTextProp("RED"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter1", 4, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter2", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter3", 4, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Parameter4", 2, new JDTextProp("GREEN"), true, false));

		return desc;
	}

}
