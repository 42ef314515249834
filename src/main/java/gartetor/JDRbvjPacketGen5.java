/*
 * Builds two packet-description trees, each with the enum types its fields name, and saves them
 * with JDPacketSysDesc.saveObjectTree: generateInPckt writes pckt_rbvj_in.xml and generateOutPckt
 * writes pckt_rbvj_out.xml. Each tree starts with a one-byte length header, then a 1-byte TypDat
 * selector that maps a type id to a sub-packet built by a get_TD… or get_Service method. TD1, TD3
 * and TD11 hold a second selector keyed by a 2-byte ScreenType id, and each of its entries takes
 * its parameter layout from a getParameter… helper. Items name enums only by string, and item list
 * order sets field order.
 */
package gartetor;

import java.util.ArrayList;
import java.util.List;

import bririvik.JDBririVik;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemIterator;
import bririvik.JDPacketItemIteratorMultiplePackets;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemString;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDPacketSysDesc;
import bririvik.JDTextProp;

/**
 * All methods are static and the class has no fields, so calls share no state. Every getter
 * constructs new descriptors, items and enums each time it runs, which lets one helper be attached
 * to many selector entries without two entries holding the same objects.
 */
public class JDRbvjPacketGen5 {
	private static JDPacketEnumType getScreenTypeEnum() {
		// ScreenType lists every screen id that the TD1, TD3 and TD11 selectors dispatch on. Those
		// selectors repeat both the name and the id, so keep them in step with this list. Ids are
		// 16-bit and fit the 2-byte selector field.
		final JDPacketEnumType enumType = new JDPacketEnumType("ScreenType");
		// Entries are added in label groups, not in id order: ST_7 (0x60FA) and ST_8 (0x60F1) come
		// after ST_9 (0x8009), and ST_255 closes the group at 0x80FF. Nothing here sorts or checks
		// the ids, so keeping them unique rests with whoever adds an entry. At present no two
		// entries share an id.
		enumType.getValues().add(new JDPacketEnumValType("ST_1 (Inicializace Systému)", 0x8001));
		enumType.getValues().add(new JDPacketEnumValType("ST_2 (Úvodní test)", 0x8002));
		enumType.getValues().add(new JDPacketEnumValType("ST_3 (Úvodní test)", 0x8003));
		enumType.getValues().add(new JDPacketEnumValType("ST_4 (Úvodní test)", 0x8004));
		enumType.getValues().add(new JDPacketEnumValType("ST_5 (Úvodní test)", 0x8005));
		enumType.getValues().add(new JDPacketEnumValType("ST_6 (Úvodní test)", 0x8006));
		enumType.getValues().add(new JDPacketEnumValType("ST_9 (Úvodní test Konec)", 0x8009));
		enumType.getValues().add(new JDPacketEnumValType("ST_7 (Úvodní test)", 0x60FA));
		enumType.getValues().add(new JDPacketEnumValType("ST_8 (Úvodní test)", 0x60F1));
		enumType.getValues().add(new JDPacketEnumValType("ST_255 (Úvodní test: Došlo k poruše)", 0x80FF));

		// For most SCR entries the low byte of the id equals the number in the label: SCR_3 is
		// 0x6003, SCR_26 is 0x001A (26) and SCR_200 is 0xA0C8 (0xC8 is 200). SCR_4001 at 0x4001
		// does not follow this pattern. The high byte changes from entry to entry (0x00, 0x20,
		// 0x40, 0x60, 0xA0), so a new id cannot be worked out from the label number alone and must
		// be the same value the selectors use.
		enumType.getValues().add(new JDPacketEnumValType("SCR_3 (Údaje pro prihlášení)", 0x6003));
		enumType.getValues().add(new JDPacketEnumValType("SCR_4 (Čekání na odpověď centrály)", 0x0004));
		enumType.getValues().add(new JDPacketEnumValType("SCR_5 (Potvrzení polohy vlaku)", 0x0005));
		enumType.getValues().add(new JDPacketEnumValType("SCR_6 (Odmítnutí)", 0x0006));
		enumType.getValues().add(new JDPacketEnumValType("SCR_7 (Ukončen proces přihlasování)", 0x0007));
		enumType.getValues().add(new JDPacketEnumValType("SCR_8 (Bez dovolení k pohybu)", 0x0008));
		enumType.getValues().add(new JDPacketEnumValType("SCR_9 (Není odpověď centrály na odhlášení)", 0x0009));
		enumType.getValues().add(new JDPacketEnumValType("SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x000A));
		enumType.getValues().add(new JDPacketEnumValType("SCR_11 (Selhalo datové spojení)", 0x000B));
		enumType.getValues().add(new JDPacketEnumValType("SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)", 0x000C));
		enumType.getValues().add(new JDPacketEnumValType("SCR_13 (Porucha dohledu klíčů)", 0x000D));
		enumType.getValues().add(new JDPacketEnumValType("SCR_14 (Nesoulad přijatých dat)", 0x000E));
		enumType.getValues().add(new JDPacketEnumValType("SCR_15 (Nepřítomnost klíče v zámku)", 0x000F));

		// SCR_21 and SCR_22 share a label text but have distinct ids, 0x0015 and 0x2016. TD1 and
		// TD11 also read them differently: SCR_21 takes 2 + 2 + 4 bytes, while SCR_22 takes a
		// single 1-byte BCD parameter field.
		enumType.getValues().add(new JDPacketEnumValType("SCR_21 (Jízda vlaku s omezeními)", 0x0015));
		enumType.getValues().add(new JDPacketEnumValType("SCR_22 (Jízda vlaku s omezeními)", 0x2016));
		enumType.getValues().add(new JDPacketEnumValType("SCR_4001 (Jeďte k přejezdu)", 0x4001));

		enumType.getValues().add(new JDPacketEnumValType("SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x0017));
		enumType.getValues().add(new JDPacketEnumValType("SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x0018));
		enumType.getValues().add(new JDPacketEnumValType("SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019));
		enumType.getValues().add(new JDPacketEnumValType("SCR_26 (Nové povolení:Jízda vlaku)", 0x001A));
		enumType.getValues().add(new JDPacketEnumValType("SCR_27 (Převzato povolení:Jízda vlaku)", 0x001B));

		enumType.getValues().add(new JDPacketEnumValType("SCR_31 (Nové povolení:Posun)", 0x001F));
		enumType.getValues().add(new JDPacketEnumValType("SCR_32 (Převzato povolení:Posun)", 0x0020));

		enumType.getValues().add(new JDPacketEnumValType("SCR_41 (Údaje pro odhlášku)", 0x6029));
		enumType.getValues().add(new JDPacketEnumValType("SCR_42 (Nesprávně zadané číslo dopravny)", 0x002A));
		enumType.getValues().add(new JDPacketEnumValType("SCR_43 (Údaje pro odhlŠku)", 0x002B));

		enumType.getValues().add(new JDPacketEnumValType("SCR_44 (Odoslat odhlášku? Vlak vjel celý!)", 0x002C));
		enumType.getValues().add(new JDPacketEnumValType("SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x002D));


		enumType.getValues().add(new JDPacketEnumValType("SCR_47 (Není odpověď centrály)", 0x002F));

		enumType.getValues().add(new JDPacketEnumValType("SCR_51 (Spuštěno nouzové brzdění)", 0x0033));

		enumType.getValues().add(new JDPacketEnumValType("SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)", 0x0036));
		enumType.getValues().add(new JDPacketEnumValType("SCR_55 (Způsob ukončení posunu?)", 0x0037));
		enumType.getValues().add(new JDPacketEnumValType("SCR_56 (Počet kolejí v dopravně?)", 0x0038));
		enumType.getValues().add(new JDPacketEnumValType("SCR_57 (Stojím na doprav. nebo manip. koleji?)", 0x0039));
		enumType.getValues().add(new JDPacketEnumValType("SCR_58 (Stojím na doprav. koleji?)", 0x603A));
		enumType.getValues().add(new JDPacketEnumValType("SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunu)", 0x603B));

		enumType.getValues().add(new JDPacketEnumValType("SCR_60 (Kontrola údajů po ukončení posunnu)", 0x003C));
		enumType.getValues().add(new JDPacketEnumValType("SCR_61 (Potvrzení dat po ukončení posunu)", 0x003D));
		enumType.getValues().add(new JDPacketEnumValType("SCR_62 (Není odpověď centrály na ukončení posunu)", 0x003E));

		enumType.getValues().add(new JDPacketEnumValType("SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x0041));
		enumType.getValues().add(new JDPacketEnumValType("SCR_66 (Potvrdit zkrácené povolení?)", 0x0042));

		enumType.getValues().add(new JDPacketEnumValType("SCR_67 (Rušení povolení)", 0x0043));
		enumType.getValues().add(new JDPacketEnumValType("SCR_68 (Rušení povolení:Potvrdit zrušení)", 0x0044));

		enumType.getValues().add(new JDPacketEnumValType("SCR_71 (Potvrzení volby přechodu do módu JS)", 0x0047));

		enumType.getValues().add(new JDPacketEnumValType("SCR_72 (Jízda v módu JS)", 0x0048));

		enumType.getValues().add(new JDPacketEnumValType("SCR_75 (Potvrzení odchodu z módu JS)", 0x004B));

		enumType.getValues().add(new JDPacketEnumValType("SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x0051));

		enumType.getValues().add(new JDPacketEnumValType("SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x0054));
		enumType.getValues().add(new JDPacketEnumValType("SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x0055));
		enumType.getValues().add(new JDPacketEnumValType("SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x0056));

		enumType.getValues().add(new JDPacketEnumValType("SCR_91 (Odhlásit vlak z řízené oblasti?)", 0x005B));
		enumType.getValues().add(new JDPacketEnumValType("SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x005E));

		enumType.getValues().add(new JDPacketEnumValType("SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x0060));

		enumType.getValues().add(new JDPacketEnumValType("SCR_97 (Vypněte zařízení.)", 0x0061));

		enumType.getValues().add(new JDPacketEnumValType("SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x0062));

		enumType.getValues().add(new JDPacketEnumValType("SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)", 0x0067));

		enumType.getValues().add(new JDPacketEnumValType("SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x0068));
		enumType.getValues().add(new JDPacketEnumValType("SCR_105 (Údaje pro odhlášku VV.)", 0x6069));

		enumType.getValues().add(new JDPacketEnumValType("SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x006A));
		enumType.getValues().add(new JDPacketEnumValType("SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)", 0x006B));
		enumType.getValues().add(new JDPacketEnumValType("SCR_108 (Odeslat odhlášku?)", 0x006C));

		enumType.getValues().add(new JDPacketEnumValType("SCR_120 (Potvrzuji ukončení posunu)", 0x0078));
		enumType.getValues().add(new JDPacketEnumValType("SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079));
		enumType.getValues().add(new JDPacketEnumValType("SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)", 0x607B));
		enumType.getValues().add(new JDPacketEnumValType("SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x007D));
		enumType.getValues().add(new JDPacketEnumValType("SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x007E));
		enumType.getValues().add(new JDPacketEnumValType("SCR_127 (Údaje pro ukončení posunu)", 0x007F));
		enumType.getValues().add(new JDPacketEnumValType("SCR_128 (Potvrzuji ukončení posunu)", 0x0080));
		enumType.getValues().add(new JDPacketEnumValType("SCR_129 (Údaje pro ukončení posunu)", 0x0081));

		enumType.getValues().add(new JDPacketEnumValType("SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x0082));
		enumType.getValues().add(new JDPacketEnumValType("SCR_134 (Nesprávně zadané číslo koleje)", 0x0086));
		enumType.getValues().add(new JDPacketEnumValType("SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)", 0x008C));
		enumType.getValues().add(new JDPacketEnumValType("SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x008D));

		// The last group, SCR_200 to SCR_206, takes ids 0xA0C8 to 0xA0CE without gaps. TD1 and
		// TD11 read SCR_200 and SCR_201 with a 1-byte parameter field, SCR_202 to SCR_205 with a
		// 4-byte one and SCR_206 with a 2-byte one.
		enumType.getValues().add(new JDPacketEnumValType("SCR_200 (Porucha systému spuštěno nouzové brzdění)", 0xA0C8));
		enumType.getValues().add(new JDPacketEnumValType("SCR_201 (Vnitřní chyba)", 0xA0C9));
		enumType.getValues().add(new JDPacketEnumValType("SCR_202 (Vnitřní chyba. Kód chyby.)", 0xA0CA));
		enumType.getValues().add(new JDPacketEnumValType("SCR_203 (Vnitřní chyba. Kód chyby.)", 0xA0CB));
		enumType.getValues().add(new JDPacketEnumValType("SCR_204 (Chyba radiobloku. Kód chyby.)", 0xA0CC));

		enumType.getValues().add(new JDPacketEnumValType("SCR_205 (Nesoulad přijatých dat. Kód chyby.)", 0xA0CD));
		enumType.getValues().add(new JDPacketEnumValType("SCR_206 (Zastavení činnosti. Kód chyby.)", 0xA0CE));

		// The enum is built anew on each call. generateInPckt and generateOutPckt each call this
		// once, so the IN and OUT files each carry their own copy of the same screen list.
		return enumType;
	}

	/**
	 * These are the TypDat values matched in generateOutPckt. Each must equal the id of one
	 * sub-packet there.
	 */
	private static JDPacketEnumType getOutPcktsEnum() {
		final JDPacketEnumType enumType = new JDPacketEnumType("OutPckts");
		// Each label is the same string that generateOutPckt passes as the sub-packet name for
		// that id, for example TD1 with 0x01. A rename must be made on both sides to keep the two
		// in step.
		enumType.getValues().add(new JDPacketEnumValType("TD1", 0x01));
		enumType.getValues().add(new JDPacketEnumValType("TD2", 0x02));
		enumType.getValues().add(new JDPacketEnumValType("TD3", 0x03));
		enumType.getValues().add(new JDPacketEnumValType("TD5", 0x05));
		enumType.getValues().add(new JDPacketEnumValType("TD6", 0x06));
		return enumType;
	}

	/**
	 * 0x0B and 0xC8 are the only TypDat values the IN selector handles.
	 */
	private static JDPacketEnumType getInPcktsEnum() {
		// InPckts has two entries against five in OutPckts, and the two enums share no id: IN
		// carries 0x0B and 0xC8, and OUT carries 0x01 to 0x06 without 0x04. A given TypDat byte
		// therefore names a layout in at most one of the two files.
		final JDPacketEnumType enumType = new JDPacketEnumType("InPckts");
		// 0x0B is 11 decimal, the number in the TD11 label. Service is 0xC8, which is 200.
		enumType.getValues().add(new JDPacketEnumValType("TD11", 0x0B));
		enumType.getValues().add(new JDPacketEnumValType("Service" ,0xC8));
		return enumType;
	};

	/**
	 * F1 to F4 take 0x11 to 0x14, Žádná 0x19 and Zruš 0x20. The codes are not contiguous, so a new
	 * key needs a code not already taken, such as 0x15.
	 */
	private static JDPacketEnumType getInTD11KeyEnum() {
		final JDPacketEnumType enumType = new JDPacketEnumType("TD11Key");
		enumType.getValues().add(new JDPacketEnumValType("F1", 0x11));
		enumType.getValues().add(new JDPacketEnumValType("F2", 0x12));
		enumType.getValues().add(new JDPacketEnumValType("F3", 0x13));
		enumType.getValues().add(new JDPacketEnumValType("F4", 0x14));
		// Zruš is added before Žádná even though its code 0x20 is higher than 0x19, so the order
		// of entries here does not follow code order.
		enumType.getValues().add(new JDPacketEnumValType("Zruš", 0x20));
		enumType.getValues().add(new JDPacketEnumValType("Žádná", 0x19));
		return enumType;
	};


	private static JDPacketEnumType getDiagCodesEnum() {
		final JDPacketEnumType enumType = new JDPacketEnumType("DiagCodes");
		enumType.getValues().add(new JDPacketEnumValType("TD1", 0x01));
		enumType.getValues().add(new JDPacketEnumValType("TD2", 0x02));
		enumType.getValues().add(new JDPacketEnumValType("TD3", 0x03));
		enumType.getValues().add(new JDPacketEnumValType("TD5", 0x05));
		enumType.getValues().add(new JDPacketEnumValType("TD6", 0x06));
		return enumType;
	};

	private static JDPacketEnumType getServicePacketC8Enum() {
		//Packet error code
		final JDPacketEnumType enumType = new JDPacketEnumType("Service_C8");
		// Only codes 0x01 and 0x02 are named. The enum goes into the IN list alone, and
		// get_Service reads it from a single byte.
		enumType.getValues().add(new JDPacketEnumValType("Chyba CRC", 0x01));
		enumType.getValues().add(new JDPacketEnumValType("Timeout", 0x02));
		return enumType;
	};

	private static JDPacketEnumType getOdmitnutiPrihlasUdajuEnum() {
		final JDPacketEnumType enumType = new JDPacketEnumType("OdmitnutiPrihlas");
		// setValOrNumber(true) is called on this enum and on StavKoleje, AnoNe,
		// NeniOdpovedCentraly and TypObrazovky. The enums that hold packet, screen, key, mode,
		// label or error ids (OutPckts, InPckts, ScreenType, TD11Key, ModJizdy, FKeyLabel,
		// Service_C8) never call it.
		enumType.setValOrNumber(true);
		// Each reason is one distinct bit: 1<<3 = 0x08, 1<<4 = 0x10, 1<<5 = 0x20, 1<<6 = 0x40,
		// 1<<7 = 0x80. Bits 0 to 2 carry no label. A further reason needs a bit not yet taken, so
		// that no two values overlap.
		enumType.getValues().add(new JDPacketEnumValType("Nesprávny kód RBS", 1 << 3));
		enumType.getValues().add(new JDPacketEnumValType("Odmítnutí dispečerem", 1 << 4));
		enumType.getValues().add(new JDPacketEnumValType("Přihlášení v nesprávním směru", 1 << 5));
		enumType.getValues().add(new JDPacketEnumValType("Nesprávní číslo vlaku", 1 << 6));
		// Every value is one distinct bit, so any set of reasons combined with OR gives a number
		// that no other set gives. For example, Nesprávny kód RBS with Vlak již existuje is 0x08 |
		// 0x80 = 0x88, and all five reasons together are 0xF8.
		enumType.getValues().add(new JDPacketEnumValType("Vlak již existuje", 1 << 7));

		return enumType;
	}

	/**
	 * StavKoleje values 1 to 4 are read from 2-byte fields in the SCR61, SCR125, SCR126 and SCR129
	 * layouts. The enum is in both the IN and the OUT lists.
	 */
	private static JDPacketEnumType getStavKolejeEnum() {
		final JDPacketEnumType enumType = new JDPacketEnumType("StavKoleje");
		enumType.setValOrNumber(true);
		// Only 1 to 4 are listed, so 0 and any value above 4 have no entry in this enum.
		enumType.getValues().add(new JDPacketEnumValType("Volná", 1));
		enumType.getValues().add(new JDPacketEnumValType("Odbsazená", 2));
		enumType.getValues().add(new JDPacketEnumValType("Volná", 3));
		enumType.getValues().add(new JDPacketEnumValType("Odbsazená", 4));
		return enumType;
	}


	/**
	 * AnoNe is read from the 2-byte "Zobrazení dopravny" field of TD1's SCR_8 layout. Only 0 and 1
	 * have names.
	 */
	private static JDPacketEnumType getAnoNeEnum() {
		final JDPacketEnumType enumType = new JDPacketEnumType("AnoNe");
		enumType.setValOrNumber(true);
		enumType.getValues().add(new JDPacketEnumValType("Ne", 0));
		enumType.getValues().add(new JDPacketEnumValType("Ano", 1));
		return enumType;
	}
	/**
	 * This is read from the 2-byte field of TD1's SCR_47 layout. Only 1 and 2 have names.
	 */
	private static JDPacketEnumType getNeniOdpovedCentralyEnum() {
		final JDPacketEnumType enumType = new JDPacketEnumType("NeniOdpovedCentraly");
		enumType.setValOrNumber(true);
		enumType.getValues().add(new JDPacketEnumValType("Není odpověď na odhlášku", 1));
		enumType.getValues().add(new JDPacketEnumValType("Není odpověď na ukončení obsluhy výmen", 2));
		return enumType;
	}

	/**
	 * Mode codes run from 0x00 to 0x06 without gaps and fill the first 1-byte field of the screen
	 * header.
	 */
	private static JDPacketEnumType getModJizdyTypesEnum() {
		final JDPacketEnumType enumType = new JDPacketEnumType("ModJizdy");
		enumType.getValues().add(new JDPacketEnumValType("Nic", 0x00));
		// JS and VV are also FKeyLabel entries, with codes 0x05 and 0x13 there against 0x01 and
		// 0x04 here. A byte is decoded against whichever enum its item names, so the same label
		// stands for different codes in the two enums.
		enumType.getValues().add(new JDPacketEnumValType("JS", 0x01));
		enumType.getValues().add(new JDPacketEnumValType("BP", 0x02));
		enumType.getValues().add(new JDPacketEnumValType("PO", 0x03));
		enumType.getValues().add(new JDPacketEnumValType("VV", 0x04));
		enumType.getValues().add(new JDPacketEnumValType("OV", 0x05));
		enumType.getValues().add(new JDPacketEnumValType("PJ", 0x06));
		return enumType;
	}

	/**
	 * Labels run from 0x00 to 0x1D without gaps, 30 codes in all, and the next free code is 0x1E.
	 * Each of the four F-key fields in the screen header is one byte wide.
	 */
	private static JDPacketEnumType getFunKeyLabelEnum() {
		final JDPacketEnumType enumType = new JDPacketEnumType("FKeyLabel");
		enumType.getValues().add(new JDPacketEnumValType("Nic", 0x00));
		enumType.getValues().add(new JDPacketEnumValType("Odeslat", 0x01));
		enumType.getValues().add(new JDPacketEnumValType("Zpět", 0x02));
		enumType.getValues().add(new JDPacketEnumValType("Nahoru", 0x03));
		enumType.getValues().add(new JDPacketEnumValType("Dále", 0x04));
		enumType.getValues().add(new JDPacketEnumValType("JS", 0x05));
		enumType.getValues().add(new JDPacketEnumValType("O vlaku", 0x06));
		enumType.getValues().add(new JDPacketEnumValType("Provést", 0x07));
		enumType.getValues().add(new JDPacketEnumValType("Zrušit", 0x08));
		enumType.getValues().add(new JDPacketEnumValType("Vypnout", 0x09));

		// The blank lines split the labels into three runs of ten: 0x00 to 0x09, 0x0A to 0x13 and
		// 0x14 to 0x1D. The codes continue across the breaks without a gap.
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

	private static JDPacketEnumType getScreenTypesEnum() {
		// TypObrazovky gives each of its three values a display colour. It is referenced by that
		// name from getPd1Pckts.
		final JDPacketEnumType enumType = new JDPacketEnumType("TypObrazovky");
		// TypObrazovky is the only enum in this class whose values carry a JDTextProp. Every other
		// enum value is built with just a label and a code.
		enumType.getValues().add(new JDPacketEnumValType("Obrazovka1", 0x00, new JDTextProp("red")));
		enumType.getValues().add(new JDPacketEnumValType("Obrazovka2", 0x01, new JDTextProp("green")));
		enumType.getValues().add(new JDPacketEnumValType("Obrazovka3", 0x02, new JDTextProp("blue")));
		enumType.setValOrNumber(true);
		return enumType;
	}

	/**
	 * Zobrazeni vyberu ze screenu do sablony
	 */
	private static JDPacketItemSelectorById getPd1Pckts() {
		final JDPacketItemSelectorById sel = new JDPacketItemSelectorById(JDRbvjPacketGen5.getScreenHeaderPckt(), "TypObrazovky", null, 2);
		sel.setTxtPropName(new JDTextProp(true));
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.getScreen_Obrazovka1_Pckt(), 0,null,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.getScreen_Obrazovka1_Pckt(), 1,null,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.getScreen_Obrazovka1_Pckt(), 2,null,2));
		return sel;
	}

	private static JDBririVik getScreenHeaderPckt() {
		// Five 1-byte fields, 5 bytes in all: the driving mode, then the labels of F1, F2, F3 and
		// F4 in that order.
		final JDBririVik desc = new JDBririVik("Hlavička Obrazovky");
		// TD1 and TD3 both call this method, and each receives a separate header object. Both
		// packets go into the OUT tree, whose enum list includes ModJizdy and FKeyLabel.
		desc.getItemList().add(new JDPacketItemEnum("ModJizdy", "Mód Jízdy",1));
		// The four key items are read against FKeyLabel, not against TD11Key, the enum the IN tree
		// uses for keys with the same names F1 to F4.
		desc.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F1",1, new JDTextProp("BLUE")));
		desc.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F2",1, new JDTextProp("BLUE")));
		desc.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F3",1, new JDTextProp("BLUE")));
		desc.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F4",1, new JDTextProp("BLUE")));
		return desc;
	}

	private static JDBririVik getMainHeaderPckt() {
		// Both generateInPckt and generateOutPckt call this, and each gets its own one-item
		// header. A change to the width here shifts every later field in both formats.
		final JDBririVik desc = new JDBririVik("Head");
		// The length field is a single byte, so it can take at most 256 distinct values.
		desc.getItemList().add(new JDPacketItemNumber(true,"length", 1,new JDTextProp("BLUE")));
		return desc;
	}


	private static JDBririVik getScreen_Obrazovka1_Pckt() {
		final JDBririVik desc = new JDBririVik("Obrazovka1");
		desc.getItemList().add(new JDPacketItemNumber(true,"Parameter", 1,new JDTextProp("GREEN")));
		final JDPacketItemIterator iter = new JDPacketItemIterator(desc, null, 1);
		final JDBririVik screen = new JDBririVik(null);
		screen.getItemList().add(iter);
		return screen;
	}


	/**
	 * Vygeneruje packetove sablony pro vstupni pakety
	 */
	public static void generateInPckt() {
		// The method collects its enums, adds the header and the TypDat selector to pdsc, and only
		// then builds the JDPacketSysDesc and saves it. The tree is therefore complete by the time
		// saveObjectTree runs.
		final JDBririVik pdsc = new JDBririVik("IN");
		// Every enum named by string in the IN packets must be in this list, because the items
		// refer to enums by name. That covers InPckts, Service_C8, TD11Key, ScreenType,
		// StavKoleje, AnoNe, NeniOdpovedCentraly and the header enums.
		final List<JDPacketEnumType> enumList = new ArrayList<JDPacketEnumType>();
		// getScreenTypesEnum is called here without the class prefix and in generateOutPckt with
		// it. Both forms reach the same static method.
		enumList.add(getScreenTypesEnum());
		enumList.add(JDRbvjPacketGen5.getModJizdyTypesEnum());
		enumList.add(JDRbvjPacketGen5.getFunKeyLabelEnum());

		// InPckts is the enum the TypDat selector below names. TD11Key is named by get_TD11's key
		// header, and Service_C8 by get_Service.
		enumList.add(JDRbvjPacketGen5.getInPcktsEnum());
		enumList.add(JDRbvjPacketGen5.getServicePacketC8Enum());
		enumList.add(JDRbvjPacketGen5.getInTD11KeyEnum());
		// ScreenType has to be here because get_TD11's screen selector names it.
		enumList.add(JDRbvjPacketGen5.getScreenTypeEnum());
		enumList.add(JDRbvjPacketGen5.getStavKolejeEnum());

		enumList.add(JDRbvjPacketGen5.getNeniOdpovedCentralyEnum());
		enumList.add(JDRbvjPacketGen5.getAnoNeEnum());
		// The JDRbvjDiagIds enums go only into the IN list, alongside TD11, which is the only
		// packet carrying the diagnostic event iterator.
		enumList.add(JDRbvjDiagIds.getDiagSystemTypesEnum());
		enumList.add(JDRbvjDiagIds.getDiagTypesEnum());
		enumList.add(JDRbvjDiagIds.getKOMUNIKACE_S_KLAVESNICI_Enum());
		enumList.add(JDRbvjDiagIds.getPRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU_Enum());
		enumList.add(JDRbvjDiagIds.getPRIJEM_DATAGRAMU_OD_BEJADU_Enum());
		enumList.add(JDRbvjDiagIds.getTIMEOUT_DOBY_PULPERIODY_Enum());
		enumList.add(JDRbvjDiagIds.getVYKRESLENI_OBRAZOVEK_Enum());

		// The 1-byte length header is added before the selector. Item list order is field order,
		// so the length byte comes ahead of TypDat.
		pdsc.getItemList().add(JDRbvjPacketGen5.getMainHeaderPckt());
		// TypDat is the 1-byte packet type, tied to the InPckts enum by name. The ids 0x0B and
		// 0xC8 given here must equal that enum's values.
		final JDPacketItemSelectorById sel = new JDPacketItemSelectorById("InPckts", "TypDat", 1);
		sel.setTxtPropName(new JDTextProp(true));
		// This overload takes the id before the name. The entries in get_TD2, and the screen
		// entries in get_TD11, get_TD1 and get_TD3, use the overload that takes the name first.
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.get_TD11(), 0x0B,"TD11",1));
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.get_Service(), 0xC8,"Service",1));
		pdsc.getItemList().add(sel);
		// The enum list and pdsc are handed over together here, and nothing is added to either
		// after this point.
		final JDPacketSysDesc sys = new JDPacketSysDesc(enumList, pdsc);
		// The file name has no directory part. generateOutPckt writes pckt_rbvj_out.xml instead,
		// so the two methods never write the same file.
		JDPacketSysDesc.saveObjectTree(sys, "pckt_rbvj_in.xml");
	}

	/**
	 * Vygeneruje packetove sablony pro vystupni pakety
	 */
	public static void generateOutPckt() {
		// The steps follow generateInPckt one for one: enums, header, TypDat selector, then save.
		// Only the enum list, the selector's enum and entries, and the file name differ.
		final JDBririVik pdsc = new JDBririVik("OUT");
		// OUT builds its own enum list. OutPckts and OdmitnutiPrihlas appear only here, and the
		// IN-only enums (InPckts, TD11Key, Service_C8, the JDRbvjDiagIds ones) are left out.
		final List<JDPacketEnumType> enumList = new ArrayList<JDPacketEnumType>();

		// TypObrazovky, ModJizdy and FKeyLabel come first in both lists. The 5-byte screen header
		// used by TD1 and TD3 names the last two.
		enumList.add(JDRbvjPacketGen5.getScreenTypesEnum());
		enumList.add(JDRbvjPacketGen5.getModJizdyTypesEnum());
		enumList.add(JDRbvjPacketGen5.getFunKeyLabelEnum());

		// OutPckts is the enum the TypDat selector below names.
		enumList.add(JDRbvjPacketGen5.getOutPcktsEnum());
		enumList.add(JDRbvjPacketGen5.getScreenTypeEnum());
		enumList.add(JDRbvjPacketGen5.getOdmitnutiPrihlasUdajuEnum());
		enumList.add(JDRbvjPacketGen5.getStavKolejeEnum());
		enumList.add(JDRbvjPacketGen5.getNeniOdpovedCentralyEnum());
		enumList.add(JDRbvjPacketGen5.getAnoNeEnum());
		// As in the IN tree, the length header is the first item, so both formats begin with the
		// length byte and then TypDat.
		pdsc.getItemList().add(JDRbvjPacketGen5.getMainHeaderPckt());

		// The sub-packet ids 0x01, 0x02, 0x03, 0x05 and 0x06 mirror the OutPckts entries. There is
		// no 0x04, so a TypDat of 4 matches no layout.
		final JDPacketItemSelectorById sel = new JDPacketItemSelectorById("OutPckts", "TypDat", 1);
		sel.setTxtPropName(new JDTextProp(true));
		// get_TD1 and get_TD3 each call getScreenHeaderPckt, so they share the header layout but
		// not the header objects.
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.get_TD1(), 0x01,"TD1",1));
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.get_TD2(), 0x02,"TD2",1));
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.get_TD3(), 0x03,"TD3",1));
		// TD5 and TD6 hold only fixed number fields. No selector and no enum appears inside them.
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.get_TD5(), 0x05,"TD5",1));
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.get_TD6(), 0x06,"TD6",1));

		pdsc.getItemList().add(sel);
		final JDPacketSysDesc sys = new JDPacketSysDesc(enumList, pdsc);
		// Seven enums appear in both lists: TypObrazovky, ModJizdy, FKeyLabel, ScreenType,
		// StavKoleje, NeniOdpovedCentraly and AnoNe. Each list gets its own copies because each
		// method calls the getters itself.
		JDPacketSysDesc.saveObjectTree(sys, "pckt_rbvj_out.xml");
	}


	/**
	 * args is never read, so running the class always produces both files.
	 */
	public static void main(final String[] args) {
		// generateOutPckt starts only after generateInPckt returns. The two trees share no
		// objects, because every getter creates new descriptors and enums.
		generateInPckt();
		generateOutPckt();
	}


	/**
	 * The TD11 layout has three parts in order: a screen selector keyed by a 2-byte ScreenType id
	 * under a one-field key header, then fixed number fields, then a diagnostic event list. Its
	 * screen entries cover the same ids in the same order as get_TD1's. Where the two packets
	 * differ, the difference lies in the parameter layout chosen for a screen.
	 */
	private static JDBririVik get_TD11() {
		final JDBririVik desc = new JDBririVik("TD11");
		// pdscommon is never added to desc. Its only role is to be passed to the selector as its
		// header.
		final JDBririVik pdscommon = new JDBririVik("");
		pdscommon.getItemList().add(new JDPacketItemEnum("TD11Key", "F. klávesa",1, new JDTextProp("GREEN")));

		// TD11 screens are selected with pdscommon as header, whose one field is the 1-byte
		// TD11Key. TD1 and TD3 use the 5-byte screen header instead. The ScreenType id is 2 bytes,
		// so ids up to 0xFFFF fit, and the largest used is 0xA0CE.
		final JDPacketItemSelectorById sel = new JDPacketItemSelectorById(pdscommon, "ScreenType", "", 2,false);
		sel.setTxtPropName(new JDTextProp(true));

		// ST_1 takes a 2-byte parameter field and ST_2 to ST_255 take 1-byte ones. These are the
		// same widths TD1 uses for these ids.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"ST_1 (Inicializace Systému)", 0x8001 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_2 (Úvodní test)", 0x8002 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_3 (Úvodní test)", 0x8003 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_4 (Úvodní test)", 0x8004 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_5 (Úvodní test)", 0x8005 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_6 (Úvodní test)", 0x8006 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_9 (Úvodní test Konec)", 0x8009 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_7 (Úvodní test)", 0x60FA ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_8 (Úvodní test)", 0x60F1 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_255 (Úvodní test: Došlo k poruše)", 0x80FF ,2));



		// SCR_3 in TD11 is three 4-byte numbers, RBS, train number and station number, 12 bytes in
		// total.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameterIterator_TD11_SCR3_Pckt(),
				"SCR_3 (Údaje pro prihlášení)", 0x6003 ,2));



		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_4 (Čekání na odpověď centrály)", 0x0004 ,2));


		// SCR_5 is read here as one 2-byte BCD field. TD1 reads the same id as three named 2-byte
		// numbers, 6 bytes, through getParameterIterator_TD1_SCR5_Pckt.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_5 (Potvrzení polohy vlaku)", 0x0005 ,2));



		// SCR_6 here is a plain 2-byte BCD field, while TD1 decodes the same 2 bytes against the
		// OdmitnutiPrihlas bit enum.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_6 (Odmítnutí)", 0x0006 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_7 (Ukončen proces přihlasování)", 0x0007 ,2));

		// SCR_8 is one 2-byte field here. TD1 reads 4 bytes for it: an AnoNe flag and then a
		// station number.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_8 (Bez dovolení k pohybu)", 0x0008 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_9 (Není odpověď centrály na odhlášení)", 0x0009 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x000A ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_11 (Selhalo datové spojení)", 0x000B ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)", 0x000C ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_13 (Porucha dohledu klíčů)", 0x000D ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_14 (Nesoulad přijatých dat)", 0x000E ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_15 (Nepřítomnost klíče v zámku)", 0x000F ,2));



		// SCR_21 and SCR_24 use the 2 + 2 + 4 = 8 byte layout in both TD11 and TD1. SCR_23,
		// between them, is 4 + 2 + 2.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter2x2B_4B_Pckt(),
				"SCR_21 (Jízda vlaku s omezeními)", 0x0015 ,2));

		// SCR_22, SCR_4001 and SCR_25 take a single 1-byte BCD field in both TD11 and TD1, unlike
		// the neighbouring SCR_21, SCR_23 and SCR_24.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_22 (Jízda vlaku s omezeními)", 0x2016 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_4001 (Jeďte k přejezdu)", 0x4001 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_4B_2x2B_Pckt(),
				"SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x0017 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter2x2B_4B_Pckt(),
				"SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x0018 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019 ,2));

		// SCR_26 and SCR_27 are one 2-byte field here. TD1 reads them with
		// getParameterIterator_TD1_SCR26_Pckt, two 2-byte section numbers, 4 bytes in all.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_26 (Nové povolení:Jízda vlaku)", 0x001A ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_27 (Převzato povolení:Jízda vlaku)", 0x001B ,2));

		// SCR_31 and SCR_32 take 2 + 4 = 6 bytes here as two plain numbers. TD1 reads the same 6
		// bytes as a 2-byte station number followed by a 4-byte time block split 2 + 1 + 1.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameter_2B_4B_Pckt(),
				"SCR_31 (Nové povolení:Posun)", 0x001F ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameter_2B_4B_Pckt(),
				"SCR_32 (Převzato povolení:Posun)", 0x0020 ,2));


		// SCR_41 is one named 4-byte station number here. TD1 and TD3 read the same id with the
		// generic 4-byte BCD layout, so all three packets agree on the width.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameterIterator_TD11_SCR41_Pckt(),
				"SCR_41 (Údaje pro odhlášku)", 0x6029 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_42 (Nesprávně zadané číslo dopravny)", 0x002A ,2));

		// SCR_43, SCR_44 and SCR_45 are one 2-byte BCD field each here. TD1 gives all three the
		// named 2-byte station number of getParameterIterator_TD1_SCR43_Pckt, which has the same
		// width.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_43 (Údaje pro odhlŠku)", 0x002B ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_44 (Odoslat odhlášku? Vlak vjel celý!)", 0x002C ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x002D ,2));

		// SCR_47 is read here as a 2-byte BCD number. TD1 decodes a field of the same width
		// against NeniOdpovedCentraly.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_47 (Není odpověď centrály)", 0x002F ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_51 (Spuštěno nouzové brzdění)", 0x0033 ,2));

		// SCR_54 to SCR_57 each take one 1-byte field in both TD11 and TD1.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)", 0x0036 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_55 (Způsob ukončení posunu?)", 0x0037 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_56 (Počet kolejí v dopravně?)", 0x0038 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_57 (Stojím na doprav. nebo manip. koleji?)", 0x0039 ,2));


		// SCR_58 gets a named 4-byte track number here. TD1 and TD3 read the same id with the
		// generic 4-byte layout.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameterIterator_TD11_SCR58_Pckt(),
				"SCR_58 (Stojím na doprav. koleji?)", 0x603A ,2));


		// SCR_59 reads 8 bytes here, two 4-byte track numbers. TD1 reads this id with the generic
		// 4-byte layout, and TD3 with its own 8-byte order.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameterIterator_TD11_SCR59_Pckt(),
				"SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B ,2));




		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_60 (Kontrola údajů po ukončení posunnu)", 0x003C ,2));

		// SCR_61 and SCR_120 use the plain 4 + 4 + 2 layout here. TD1 uses
		// getParameterIterator_TD1_SCR61_Pckt for both, which covers the same 10 bytes but reads
		// the last 2 as StavKoleje.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameter_2x4B_2B_Pckt(),
				"SCR_61 (Potvrzení dat po ukončení posunu)", 0x003D ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_62 (Není odpověď centrály na ukončení posunu)", 0x003E ,2));



		// SCR_65 to SCR_68 are one 2-byte field each here. TD1 reads them, like SCR_26, as two
		// 2-byte section numbers.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x0041 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_66 (Potvrdit zkrácené povolení?)", 0x0042 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_67 (Rušení povolení)", 0x0043 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_68 (Rušení povolení:Potvrdit zrušení)", 0x0044 ,2));


		// Every screen from SCR_71 to SCR_103 below takes one 1-byte field, both here and in TD1.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_71 (Potvrzení volby přechodu do módu JS)", 0x0047 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_72 (Jízda v módu JS)", 0x0048 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_75 (Potvrzení odchodu z módu JS)", 0x004B ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x0051 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x0054 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x0055 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x0056 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_91 (Odhlásit vlak z řízené oblasti?)", 0x005B ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x005E ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x0060 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_97 (Vypněte zařízení.)", 0x0061 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x0062 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)", 0x0067 ,2));


		// All of SCR_104 to SCR_108 use getParameter_2B_4B_Pckt here. TD1 gives SCR_104 and
		// SCR_107 getParameterIterator_TD1_SCR104_Pckt instead, which has the same 2 + 4 byte
		// widths but named fields.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_2B_4B_Pckt(),
				"SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x0068 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_2B_4B_Pckt(),
				"SCR_105 (Údaje pro odhlášku VV.)", 0x6069 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_2B_4B_Pckt(),
				"SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x006A ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_2B_4B_Pckt(),
				"SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)", 0x006B ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_2B_4B_Pckt(),
				"SCR_108 (Odeslat odhlášku?)", 0x006C ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_2x4B_2B_Pckt(),
				"SCR_120 (Potvrzuji ukončení posunu)", 0x0078 ,2));

		// SCR_121 reads one named 4-byte track number, here and in TD3. TD1 uses the generic
		// 4-byte layout for it.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameterIterator_TD11_SCR121_Pckt(),
				"SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079 ,2));

		// TD11 gives SCR_123 and SCR_125 the TD1_SCR126 layout, 4 + 2 + 4 + 2 = 12 bytes with two
		// StavKoleje fields. This depends on StavKoleje being in the IN enum list as well.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameterIterator_TD1_SCR126_Pckt(),
				"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)", 0x607B ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameterIterator_TD1_SCR126_Pckt(),
				"SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x007D ,2));


		// TD11 reads SCR_126 as four plain numbers of 4, 2, 4 and 2 bytes, 12 bytes in all. The
		// widths match TD1's SCR_126 layout, but the 2-byte fields are not tied to StavKoleje
		// here.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_4_2_4_2_Pckt(),
				"SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x007E ,2));


		// SCR_127 and SCR_128 use the generic 4-byte field here. TD1 reads the same width as one
		// named track number.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_127 (Údaje pro ukončení posunu)", 0x007F ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_128 (Potvrzuji ukončení posunu)", 0x0080 ,2));

		// SCR_129 and SCR_130 read 4 + 2 + 4 = 10 bytes here. TD1 uses
		// getParameterIterator_TD1_SCR129_Pckt for both, 4 + 2 = 6 bytes, so the two packets read
		// different byte counts for these ids.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_4B_2B_4B_Pckt(),
				"SCR_129 (Údaje pro ukončení posunu)", 0x0081 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_4B_2B_4B_Pckt(),
				"SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x0082 ,2));



		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_134 (Nesprávně zadané číslo koleje)", 0x0086 ,2));

		// SCR_140 is one 2-byte field here. TD1 gives it the 4-byte section pair of
		// getParameterIterator_TD1_SCR26_Pckt.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)", 0x008C ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x008D ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_200 (Porucha systému spuštěno nouzové brzdění)", 0xA0C8 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_201 (Vnitřní chyba)", 0xA0C9 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_202 (Vnitřní chyba. Kód chyby.)", 0xA0CA ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_203 (Vnitřní chyba. Kód chyby.)", 0xA0CB ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_204 (Chyba radiobloku. Kód chyby.)", 0xA0CC ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_205 (Nesoulad přijatých dat. Kód chyby.)", 0xA0CD ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_206 (Zastavení činnosti. Kód chyby.)", 0xA0CE ,2));



		// The selector goes in first, so the screen part starts the TD11 payload, ahead of the CRC
		// fields and the diagnostic list.
		desc.getItemList().add(sel);
		// These four fields follow the screen selector by position: 2 + 2 + 1 + 2 = 7 bytes before
		// the diagnostic event list. Inserting, removing or reordering one shifts every later
		// field.
		desc.getItemList().add(new JDPacketItemNumber("CRC SW", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("CRC", 2, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("CRC dyn. sez.", 1, new JDTextProp("GREEN"), true, false));
		desc.getItemList().add(new JDPacketItemNumber("Pole bit. příznaků", 2, new JDTextProp("GREEN"), true, false));
		// TD11 is the only packet here that appends JDRbvjDiagIds.getDiagEventPacket(). The
		// JDRbvjDiagIds enums are registered only in generateInPckt's list, and TD11 is written
		// only to that file.
		final JDPacketItemIterator iter = new JDPacketItemIterator(JDRbvjDiagIds.getDiagEventPacket(), "",1);
		desc.getItemList().add(iter);
		return desc;
	}


	/**
	 * TD1 is the OUT counterpart of get_TD11's screen part. It has the same screen ids in the same
	 * order, but it is keyed under the 5-byte screen header and has no fields after the selector.
	 */
	private static JDBririVik get_TD1() {
		final JDBririVik desc = new JDBririVik("TD1");
		final JDPacketItemSelectorById sel = new JDPacketItemSelectorById(JDRbvjPacketGen5.getScreenHeaderPckt(),
				"ScreenType", "", 2, false);
		sel.setTxtPropName(new JDTextProp(true));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"ST_1 (Inicializace Systému)", 0x8001 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_2 (Úvodní test)", 0x8002 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_3 (Úvodní test)", 0x8003 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_4 (Úvodní test)", 0x8004 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_5 (Úvodní test)", 0x8005 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_6 (Úvodní test)", 0x8006 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_9 (Úvodní test Konec)", 0x8009 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_7 (Úvodní test)", 0x60FA ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_8 (Úvodní test)", 0x60F1 ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_255 (Úvodní test: Došlo k poruše)", 0x80FF ,2));

		// TD1 reads SCR_3 with the generic 4-byte BCD list. TD11 reads the same screen as three
		// named 4-byte numbers, 12 bytes in all.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_3 (Údaje pro prihlášení)", 0x6003 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_4 (Čekání na odpověď centrály)", 0x0004 ,2));


		// getParameterIterator_TD1_SCR5_Pckt has this one caller.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR5_Pckt(),
				"SCR_5 (Potvrzení polohy vlaku)", 0x0005 ,2));



		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR6_Pckt(),
				"SCR_6 (Odmítnutí)", 0x0006 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_7 (Ukončen proces přihlasování)", 0x0007 ,2));

		// getParameterIterator_TD1_SCR8_Pckt has this one caller.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR8_Pckt(),
				"SCR_8 (Bez dovolení k pohybu)", 0x0008 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_9 (Není odpověď centrály na odhlášení)", 0x0009 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x000A ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_11 (Selhalo datové spojení)", 0x000B ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)", 0x000C ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_13 (Porucha dohledu klíčů)", 0x000D ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_14 (Nesoulad přijatých dat)", 0x000E ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_15 (Nepřítomnost klíče v zámku)", 0x000F ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter2x2B_4B_Pckt(),
				"SCR_21 (Jízda vlaku s omezeními)", 0x0015 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_22 (Jízda vlaku s omezeními)", 0x2016 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_4001 (Jeďte k přejezdu)", 0x4001 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_4B_2x2B_Pckt(),
				"SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x0017 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter2x2B_4B_Pckt(),
				"SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x0018 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019 ,2));


		// Each of TD1's calls to getParameterIterator_TD1_SCR26_Pckt builds a separate copy. A
		// change to the helper therefore reaches all of its screens at once, yet no two entries
		// share objects.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR26_Pckt(),
				"SCR_26 (Nové povolení:Jízda vlaku)", 0x001A ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR26_Pckt(),
				"SCR_27 (Převzato povolení:Jízda vlaku)", 0x001B ,2));


		// SCR_31 and SCR_32 share one layout: the 2-byte station number followed by the nested Čas
		// block.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR31_Pckt(),
				"SCR_31 (Nové povolení:Posun)", 0x001F ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR31_Pckt(),
				"SCR_32 (Převzato povolení:Posun)", 0x0020 ,2));


		// TD1's SCR_41 uses the generic 4-byte BCD field, as TD3's does.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_41 (Údaje pro odhlášku)", 0x6029 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_42 (Nesprávně zadané číslo dopravny)", 0x002A ,2));

		// SCR_43, SCR_44 and SCR_45 share one 2-byte station-number layout.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR43_Pckt(),
				"SCR_43 (Údaje pro odhlŠku)", 0x002B ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR43_Pckt(),
				"SCR_44 (Odoslat odhlášku? Vlak vjel celý!)", 0x002C ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR43_Pckt(),
				"SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x002D ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR47_Pckt(),
				"SCR_47 (Není odpověď centrály)", 0x002F ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_51 (Spuštěno nouzové brzdění)", 0x0033 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)", 0x0036 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_55 (Způsob ukončení posunu?)", 0x0037 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_56 (Počet kolejí v dopravni?)", 0x0038 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_57 (Stojím na doprav. nebo manip. koleji?)", 0x0039 ,2));


		// In TD1, SCR_58 and SCR_59 share the generic 4-byte layout.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_58 (Stojím na doprav. koleji?)", 0x603A ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B ,2));




		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_60 (Kontrola údajů po ukončení posunnu)", 0x003C ,2));

		// SCR_61 and SCR_120 share getParameterIterator_TD1_SCR61_Pckt in TD1: two 4-byte track
		// numbers and then the second track's StavKoleje state.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR61_Pckt(),
				"SCR_61 (Potvrzení dat po ukončení posunu)", 0x003D ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_62 (Není odpověď centrály na ukončení posunu)", 0x003E ,2));



		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR26_Pckt(),
				"SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x0041 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR26_Pckt(),
				"SCR_66 (Potvrdit zkrácené povolení?)", 0x0042 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR26_Pckt(),
				"SCR_67 (Rušení povolení)", 0x0043 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR26_Pckt(),
				"SCR_68 (Rušení povolení:Potvrdit zrušení)", 0x0044 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_71 (Potvrzení volby přechodu do módu JS)", 0x0047 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_72 (Jízda v módu JS)", 0x0048 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_75 (Potvrzení odchodu z módu JS)", 0x004B ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x0051 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x0054 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x0055 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x0056 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_91 (Odhlásit vlak z řízené oblasti?)", 0x005B ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x005E ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x0060 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_97 (Vypněte zařízení.)", 0x0061 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x0062 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)", 0x0067 ,2));


		// SCR_104 and SCR_107 share getParameterIterator_TD1_SCR104_Pckt. SCR_105, SCR_106 and
		// SCR_108 use getParameter_2B_4B_Pckt, which has the same 2 + 4 widths with generic field
		// names.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR104_Pckt(),
				"SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x0068 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_2B_4B_Pckt(),
				"SCR_105 (Údaje pro odhlášku VV.)", 0x6069 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_2B_4B_Pckt(),
				"SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x006A ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR104_Pckt(),
				"SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)", 0x006B ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				getParameter_2B_4B_Pckt(),
				"SCR_108 (Odeslat odhlášku?)", 0x006C ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR61_Pckt(),
				"SCR_120 (Potvrzuji ukončení posunu)", 0x0078 ,2));

		// SCR_121 in TD1 is the generic 4-byte BCD field.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079 ,2));

		// In TD1, SCR_123 is 4 + 2 + 4 = 10 bytes of plain numbers. TD3 and TD11 read the same
		// screen id as 12 bytes with StavKoleje fields.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameter_4B_2B_4B_Pckt(),
				"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)", 0x607B ,2));


		// SCR_125 uses the state-first order of getParameterIterator_TD1_SCR125_Pckt. SCR_126
		// below puts each track number before its state.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR125_Pckt(),
				"SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x007D ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR126_Pckt(),
				"SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x007E ,2));


		// SCR_127 and SCR_128 share one named 4-byte track layout.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR127_Pckt(),
				"SCR_127 (Údaje pro ukončení posunu)", 0x007F ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR127_Pckt(),
				"SCR_128 (Potvrzuji ukončení posunu)", 0x0080 ,2));

		// SCR_129 and SCR_130 share getParameterIterator_TD1_SCR129_Pckt: a track number and then
		// its StavKoleje state.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR129_Pckt(),
				"SCR_129 (Údaje pro ukončení posunu)", 0x0081 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR129_Pckt(),
				"SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x0082 ,2));



		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_134 (Nesprávně zadané číslo koleje)", 0x0086 ,2));

		// SCR_140 reuses the two-section layout of SCR_26.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR26_Pckt(),
				"SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)", 0x008C ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x008D ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_200 (Porucha systému spuštěno nouzové brzdění)", 0xA0C8 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_201 (Vnitřní chyba)", 0xA0C9 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_202 (Vnitřní chyba. Kód chyby.)", 0xA0CA ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_203 (Vnitřní chyba. Kód chyby.)", 0xA0CB ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_204 (Chyba radiobloku. Kód chyby.)", 0xA0CC ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_205 (Nesoulad přijatých dat. Kód chyby.)", 0xA0CD ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(2),
				"SCR_206 (Zastavení činnosti. Kód chyby.)", 0xA0CE ,2));



		// The screen selector is the only item of TD1, so the whole payload is the screen header,
		// the screen id and that screen's parameters.
		desc.getItemList().add(sel);
		return desc;
	}


	private static JDBririVik get_TD2() {
		final JDBririVik desc = new JDBririVik("TD2");
		// Unlike every other selector in this class, this one is built without an enum name. The
		// list numbers 7 and 8 therefore exist only in the two entries below.
		final JDPacketItemSelectorById sel = new JDPacketItemSelectorById("Číslo přenášeného seznamu",1);
		sel.setTxtPropName(new JDTextProp(true));
		// The list number is a 1-byte field, so it can range from 0 to 255. Only 7 and 8 have a
		// layout, and any other number matches no sub-packet.
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.getTD2_List7(), "Zoznam7", 7, 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(JDRbvjPacketGen5.getTD2_List8(), "Zoznam8", 8, 1));
		desc.getItemList().add(sel);
		return desc;
	}

	/**
	 * The layout is the BCD ČástiNzM byte, then an iterator over itemDesc entries whose second
	 * argument is the Data block holding the count and the CRC.
	 */
	private static JDBririVik getTD2_List7() {
		final JDBririVik desc = new JDBririVik("Zoznam7");
		final JDPacketItemNumber jdPacketItemNumber = new JDPacketItemNumber("ČástiNzM", 1, new JDTextProp("GREEN"), true, false);
		// ČástiNzM is one BCD byte, so it shows two decimal digits, 00 to 99.
		jdPacketItemNumber.setBcdCode(true);
		desc.getItemList().add(jdPacketItemNumber);
		final JDBririVik dataDesc = new JDBririVik("Data");
		dataDesc.getItemList().add(new JDPacketItemNumber(true, "Počet položek", 1));
		dataDesc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
		// Each list 7 entry is 2 + 4 = 6 bytes. The "Data" block ahead of the entries is a 1-byte
		// count plus a 1-byte CRC. Three entries would take 2 + 3 × 6 = 20 bytes after ČástiNzM.
		final JDBririVik itemDesc = new JDBririVik("Data");
		itemDesc.getItemList().add(new JDPacketItemNumber(false, "p. číslo", 2, true));
		itemDesc.getItemList().add(new JDPacketItemNumber(false, "přihlaš. údaje", 4, true));
		// The iterator names each entry Položka, the same name list 8 uses.
		desc.getItemList().add(new JDPacketItemIterator(itemDesc, dataDesc, "Položka", 1));
		return desc;
	}

	private static JDBririVik getTD2_List8() {
		final JDBririVik desc = new JDBririVik("Zoznam8");
		final JDPacketItemNumber jdPacketItemNumber = new JDPacketItemNumber("ČástiNzM", 1, new JDTextProp("GREEN"), true, false);
		// Same one-byte BCD ČástiNzM as in list 7, 00 to 99.
		jdPacketItemNumber.setBcdCode(true);
		desc.getItemList().add(jdPacketItemNumber);
		final JDBririVik dataDesc = new JDBririVik("Data");
		dataDesc.getItemList().add(new JDPacketItemNumber(true, "Počet položek", 1));
		dataDesc.getItemList().add(new JDPacketItemNumber(true, "CRC", 1));
		// Each list 8 entry is a 2-byte section number followed by a string of length 16. The
		// "Data" block ahead of the entries again holds a 1-byte count and a 1-byte CRC.
		final JDBririVik itemDesc = new JDBririVik("Data");
		// List 8 keeps the shape of list 7: the BCD ČástiNzM byte, then the count-and-CRC block,
		// then the entries. Only the entry fields differ, and the 2-byte number still comes first.
		itemDesc.getItemList().add(new JDPacketItemNumber(false, "l. úsek", 2, true));
		itemDesc.getItemList().add(new JDPacketItemString("Název lok. úsek", 16));
		desc.getItemList().add(new JDPacketItemIterator(itemDesc, dataDesc, "Položka", 1));
		return desc;
	}


	private static JDBririVik get_TD3() {
		final JDBririVik desc = new JDBririVik("TD3");

		final JDPacketItemSelectorById sel = new JDPacketItemSelectorById(
				JDRbvjPacketGen5.getScreenHeaderPckt(),
				"ScreenType", "", 2, false);
		sel.setTxtPropName(new JDTextProp(true));

		// TD3 matches only ten screens: every 0x60xx id in ScreenType plus SCR_4 (0x0004). A TD3
		// record with any other screen id has no sub-packet here.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_7 (Úvodní test)", 0x60FA ,2));
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"ST_8 (Úvodní test)", 0x60F1 ,2));

		// SCR_3, SCR_41 and SCR_58 are read here with the generic 4-byte BCD field, as in TD1.
		// TD11 gives each of them a named layout.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_3 (Údaje pro prihlášení)", 0x6003 ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(1),
				"SCR_4 (Čekání na odpověď centrály)", 0x0004 ,2));

		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_41 (Údaje pro odhlášku)", 0x6029 ,2));



		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_Pckt(4),
				"SCR_58 (Stojím na doprav. koleji?)", 0x603A ,2));


		// TD3's SCR_59 reads the standing track first. TD11's layout for the same id reads the
		// second track first.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD3_SCR59_Pckt(),
				"SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunu)", 0x603B ,2));


		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameter_2B_4B_Pckt(),
				"SCR_105 (Údaje pro odhlášku VV.)", 0x6069 ,2));


		// TD3 reuses the TD11 SCR_121 layout, one 4-byte number.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD11_SCR121_Pckt(),
				"SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079 ,2));

		// SCR_123 here uses the TD1_SCR126 layout, 4 + 2 + 4 + 2 = 12 bytes with two StavKoleje
		// fields.
		sel.getSubList().add(new JDPacketItemSubPacketById(
				JDRbvjPacketGen5.getParameterIterator_TD1_SCR126_Pckt(),
				"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)", 0x607B ,2));

		// The selector is TD3's only item, as it is in TD1.
		desc.getItemList().add(sel);
		return desc;
	}


	private static JDBririVik get_TD5() {
		final JDBririVik desc = new JDBririVik("TD5");
		// TD5 carries a single 2-byte service code.
		desc.getItemList().add(new JDPacketItemNumber(true, "Cislo servisniho kodu", 2, new JDTextProp("BLACK")));
		return desc;
	}

	private static JDBririVik get_TD6() {
		final JDBririVik desc = new JDBririVik("TD6");
		// TD6 carries a single data byte.
		desc.getItemList().add(new JDPacketItemNumber(true, "Data", 1, new JDTextProp("BLACK")));
		return desc;
	}

	private static JDBririVik get_Service() {
		final JDBririVik desc = new JDBririVik("Service");
		// The enum name Service_C8 must match the one built in getServicePacketC8Enum. That enum
		// is registered only in the IN list, the only file TD11 and Service go into.
		desc.getItemList().add(new JDPacketItemEnum("Service_C8", "Service", 1, new JDTextProp("BLACK")));
		return desc;
	}



	/**
	 * Pomocna slozka
	 */
	private static JDBririVik getParameterIterator_Pckt(final int plength) {
		// Builds a fresh one-field parameter list: a single BCD number of plength bytes, inside an
		// iterator under an unnamed outer descriptor. BCD puts two decimal digits in each byte, so
		// plength 1 shows 00 to 99, 2 shows 0000 to 9999, and 4 shows eight digits. The bytes 0x12
		// 0x34 display as 1234. Every call creates new objects, so each selector entry owns its
		// own tree.
		final JDBririVik desc = new JDBririVik("Parametry");
		// The trailing flags true, false match those on the CRC fields in get_TD11 and on the
		// ČástiNzM fields in TD2.
		final JDPacketItemNumber jdPacketItemNumber = new JDPacketItemNumber("Parameter", plength, new JDTextProp("GREEN"), true, false);
		// Without this flag the bytes would be read as a plain binary number rather than as digit
		// pairs. Every screen that uses the generic layout would then show different values.
		jdPacketItemNumber.setBcdCode(true);
		desc.getItemList().add(jdPacketItemNumber);
		// The iterator wraps desc, so callers receive the outer unnamed descriptor rather than
		// desc itself. The named helpers below return the same shape: an unnamed descriptor
		// holding one iterator.
		final JDPacketItemIterator iter = new JDPacketItemIterator(desc, "",1);
		final JDBririVik screen = new JDBririVik(null);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameterIterator_TD11_SCR3_Pckt() {
		// Each field is 4 bytes, twice the width used by getParameterIterator_TD1_SCR5_Pckt, so 12
		// bytes here against 6 there.
		final JDPacketItemNumber rbsItem = new JDPacketItemNumber(false,"RBS", 4, true);
		final JDPacketItemNumber trainNumberItem = new JDPacketItemNumber(false,"Číslo vlaku", 4, true);
		final JDPacketItemNumber stationItem = new JDPacketItemNumber(false,"Číslo dopravny", 4, true);
		final JDBririVik screen = new JDBririVik(null);
		// The named helpers use JDPacketItemIteratorMultiplePackets, filled one item at a time
		// through getPackets(), instead of wrapping a descriptor as getParameterIterator_Pckt
		// does. The add order is the field order.
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(rbsItem);
		iter.getPackets().add(trainNumberItem);
		iter.getPackets().add(stationItem);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameterIterator_TD1_SCR5_Pckt() {
		// Three 2-byte numbers, 6 bytes in all, read for TD1's SCR_5.
		final JDPacketItemNumber shownRbsItem = new JDPacketItemNumber(false,"Zobrazeno RBS", 2, true);
		final JDPacketItemNumber shownTrainNumberItem = new JDPacketItemNumber(false,"Zobrazeno číslo vlaku", 2, true);
		final JDPacketItemNumber stationItem = new JDPacketItemNumber(false,"Číslo dopravny", 2, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(shownRbsItem);
		iter.getPackets().add(shownTrainNumberItem);
		iter.getPackets().add(stationItem);
		screen.getItemList().add(iter);
		return screen;
	}


	private static JDBririVik getParameterIterator_TD1_SCR43_Pckt() {
		// The station number here is 2 bytes. getParameterIterator_TD11_SCR41_Pckt uses 4 bytes
		// under the same field name.
		final JDPacketItemNumber stationItem = new JDPacketItemNumber(false,"Číslo dopravny", 2, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(stationItem);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameterIterator_TD11_SCR41_Pckt() {
		// The station number is 4 bytes here, against 2 bytes in
		// getParameterIterator_TD1_SCR43_Pckt.
		final JDPacketItemNumber stationItem = new JDPacketItemNumber(false,"Číslo dopravny", 4, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(stationItem);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameterIterator_TD1_SCR127_Pckt() {
		// A single 4-byte track number, used by SCR_127 and SCR_128.
		final JDPacketItemNumber trackItem = new JDPacketItemNumber(false,"Číslo DK (stojím na ní)", 4, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(trackItem);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameterIterator_TD1_SCR6_Pckt() {
		final JDBririVik screen = new JDBririVik(null);
		// OdmitnutiPrihlas is read here from a 2-byte field, although its named bits all lie in
		// the low byte. The enum is registered only in generateOutPckt's list, which is the only
		// file TD1 goes into.
		final JDPacketItemEnum odmitnuti = new JDPacketItemEnum("OdmitnutiPrihlas", "Odmítnutí přihlašovacích údajů", 2, false);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(odmitnuti);

		screen.getItemList().add(iter);
		return screen;
	}


	/**
	 * A single 2-byte field decoded against NeniOdpovedCentraly. Its only caller is TD1's SCR_47.
	 */
	private static JDBririVik getParameterIterator_TD1_SCR47_Pckt() {
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemEnum odmitnuti = new JDPacketItemEnum("NeniOdpovedCentraly",
				"Není odpověď centrály", 2, false);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry", 1);

		iter.getPackets().add(odmitnuti);

		screen.getItemList().add(iter);
		return screen;
	}


	private static JDBririVik getParameterIterator_TD1_SCR8_Pckt() {
		// The AnoNe flag comes before the station number, 2 + 2 = 4 bytes.
		final JDPacketItemEnum zoneItem = new JDPacketItemEnum("AnoNe", "Zobrazení dopravny", 2, false);
		final JDPacketItemNumber stationItem = new JDPacketItemNumber(false,"Číslo dopravny", 2, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(zoneItem);
		iter.getPackets().add(stationItem);
		screen.getItemList().add(iter);
		return screen;
	}


	private static JDBririVik getParameterIterator_TD1_SCR26_Pckt() {
		// Start and end section, 2 bytes each, 4 bytes in all. TD1 shares this layout across
		// SCR_26, 27, 65 to 68 and 140.
		final JDPacketItemNumber firstSectionItem = new JDPacketItemNumber(false,"Počáteční úsek", 2, true);
		final JDPacketItemNumber lastSectionItem = new JDPacketItemNumber(false,"Konečný úsek", 2, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(firstSectionItem);
		iter.getPackets().add(lastSectionItem);
		screen.getItemList().add(iter);
		return screen;
	}


	private static JDBririVik getParameterIterator_TD1_SCR104_Pckt() {
		// Station number of 2 bytes, then track of 4 bytes, 6 bytes in total. It is shared by
		// SCR_104 and SCR_107.
		final JDPacketItemNumber stationItem = new JDPacketItemNumber(false,"Číslo dopravny", 2, true);
		final JDPacketItemNumber trackItem = new JDPacketItemNumber(false,"Kolej", 4, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(stationItem);
		iter.getPackets().add(trackItem);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameterIterator_TD1_SCR31_Pckt() {
		final JDPacketItemNumber stationItem = new JDPacketItemNumber(false,"Číslo dopravny", 2, true);
		// The time block is 2 + 1 + 1 = 4 bytes, with one byte each for Hodina and Minuta. The
		// whole layout is 2 + 4 = 6 bytes, the station number first.
		final JDBririVik timeDesc = new JDBririVik("Čas");
		timeDesc.getItemList().add(new JDPacketItemNumber(false,"Parameter", 2, true));
		timeDesc.getItemList().add(new JDPacketItemNumber(false,"Hodina", 1, true));
		timeDesc.getItemList().add(new JDPacketItemNumber(false,"Minuta", 1, true));
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(stationItem);
		// timeDesc goes into the iterator's list just as the number items do, so an entry there
		// can be a whole descriptor as well as a single field.
		iter.getPackets().add(timeDesc);
		screen.getItemList().add(iter);
		return screen;
	}


	private static JDBririVik getParameterIterator_TD1_SCR61_Pckt() {
		// 4 + 4 + 2 = 10 bytes. TD1 uses it for both SCR_61 and SCR_120.
		final JDPacketItemNumber firstTrackItem = new JDPacketItemNumber(false,"Číslo DK (stojím na ní)", 4, true);
		final JDPacketItemNumber secondTrackItem = new JDPacketItemNumber(false,"Číslo druhý DK", 4, true);
		final JDPacketItemEnum stav = new JDPacketItemEnum("StavKoleje",
				"Stav druhý DK", 2, false);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(firstTrackItem);
		iter.getPackets().add(secondTrackItem);
		iter.getPackets().add(stav);
		screen.getItemList().add(iter);
		return screen;
	}


	private static JDBririVik getParameterIterator_TD11_SCR121_Pckt() {
		// One 4-byte track number. TD11 and TD3 both use it for SCR_121.
		final JDPacketItemNumber firstTrackItem = new JDPacketItemNumber(false,"Číslo první DK", 4, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(firstTrackItem);
		screen.getItemList().add(iter);
		return screen;
	}



	/**
	 * This layout is used only for TD1's SCR_125. The TD11 and TD3 screens that carry two
	 * StavKoleje states use getParameterIterator_TD1_SCR126_Pckt instead.
	 */
	private static JDBririVik getParameterIterator_TD1_SCR125_Pckt() {
		final JDPacketItemNumber firstTrackItem = new JDPacketItemNumber(false,"Číslo první DK", 4, true);
		final JDPacketItemEnum stav1 = new JDPacketItemEnum("StavKoleje",
				"Stav první DK", 2, false);

		final JDPacketItemNumber secondTrackItem = new JDPacketItemNumber(false,"Číslo druhý DK", 4, true);
		final JDPacketItemEnum stav2 = new JDPacketItemEnum("StavKoleje",
				"Stav druhý DK", 2, false);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		// The order here is state, first number, second number, state.
		// getParameterIterator_TD1_SCR126_Pckt instead puts each number before its state. The byte
		// sequences differ (2,4,4,2 against 4,2,4,2), so the two helpers are not interchangeable.
		iter.getPackets().add(stav1);
		iter.getPackets().add(firstTrackItem);
		iter.getPackets().add(secondTrackItem);
		iter.getPackets().add(stav2);
		screen.getItemList().add(iter);
		return screen;
	}


	/**
	 * The callers are TD1's SCR_126, TD11's SCR_123 and SCR_125, and TD3's SCR_123. Each call
	 * returns a separate copy, so changing this helper changes all four layouts together.
	 */
	private static JDBririVik getParameterIterator_TD1_SCR126_Pckt() {
		final JDPacketItemNumber firstTrackItem = new JDPacketItemNumber(false,"Číslo první DK", 4, true);
		final JDPacketItemEnum stav1 = new JDPacketItemEnum("StavKoleje",
				"Stav první DK", 2, false);

		final JDPacketItemNumber secondTrackItem = new JDPacketItemNumber(false,"Číslo druhý DK", 4, true);
		final JDPacketItemEnum stav2 = new JDPacketItemEnum("StavKoleje",
				"Stav druhý DK", 2, false);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(firstTrackItem);
		iter.getPackets().add(stav1);
		iter.getPackets().add(secondTrackItem);
		iter.getPackets().add(stav2);
		screen.getItemList().add(iter);
		return screen;
	}



	private static JDBririVik getParameterIterator_TD1_SCR129_Pckt() {
		// Track number, then its state, 4 + 2 = 6 bytes. It is shared by SCR_129 and SCR_130.
		final JDPacketItemNumber trackItem = new JDPacketItemNumber(false,"Číslo DK", 4, true);
		final JDPacketItemEnum stav1 = new JDPacketItemEnum("StavKoleje",
				"Stav DK", 2, false);

		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(trackItem);
		iter.getPackets().add(stav1);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameterIterator_TD11_SCR58_Pckt() {
		// One 4-byte track number, for TD11's SCR_58.
		final JDPacketItemNumber trackItem = new JDPacketItemNumber(false,"Číslo DK (stojím na ní)", 4, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(trackItem);
		screen.getItemList().add(iter);
		return screen;
	}

	/**
	 * Two 4-byte numbers, 8 bytes in all, used only for TD11's SCR_59.
	 */
	private static JDBririVik getParameterIterator_TD11_SCR59_Pckt() {
		final JDPacketItemNumber firstTrackItem = new JDPacketItemNumber(false,"Číslo DK (stojím na ní)", 4, true);
		final JDPacketItemNumber secondTrackItem = new JDPacketItemNumber(false,"Číslo druhý DK", 4, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		// The second track is added before the first, the reverse of
		// getParameterIterator_TD3_SCR59_Pckt. TD11 and TD3 therefore read SCR_59 with the two
		// 4-byte numbers swapped. Keep each order as it stands.
		iter.getPackets().add(secondTrackItem);
		iter.getPackets().add(firstTrackItem);
		screen.getItemList().add(iter);
		return screen;
	}


	private static JDBririVik getParameterIterator_TD3_SCR59_Pckt() {
		// Standing track first, then the second track, 4 + 4 = 8 bytes. Only TD3 uses this order.
		final JDPacketItemNumber firstTrackItem = new JDPacketItemNumber(false,"Číslo DK (stojím na ní)", 4, true);
		final JDPacketItemNumber secondTrackItem = new JDPacketItemNumber(false,"Číslo druhý DK", 4, true);
		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(firstTrackItem);
		iter.getPackets().add(secondTrackItem);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameter2x2B_4B_Pckt() {
		// Numbers of 2, 2 and 4 bytes, 8 bytes in all, in this add order.
		final JDPacketItemNumber param1Item = new JDPacketItemNumber(false,"Parameter1", 2, true);
		final JDPacketItemNumber param2Item = new JDPacketItemNumber(false,"Parameter2", 2, true);
		final JDPacketItemNumber param2LongItem = new JDPacketItemNumber(false,"Parameter2", 4, true);

		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(param1Item);
		iter.getPackets().add(param2Item);
		iter.getPackets().add(param2LongItem);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameter_2B_4B_Pckt() {
		// 2 + 4 = 6 bytes. It is the most shared layout: TD11 uses it for SCR_31, SCR_32 and
		// SCR_104 to SCR_108, TD1 for SCR_105, 106 and 108, and TD3 for SCR_105.
		final JDPacketItemNumber param1Item = new JDPacketItemNumber(false,"Parameter1", 2, true);
		final JDPacketItemNumber param2Item = new JDPacketItemNumber(false,"Parameter2", 4, true);

		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(param1Item);
		iter.getPackets().add(param2Item);
		screen.getItemList().add(iter);
		return screen;
	}


	private static JDBririVik getParameter_4B_2x2B_Pckt() {
		// 4 + 2 + 2 = 8 bytes, used for SCR_23 in TD11 and TD1.
		final JDPacketItemNumber param1Item = new JDPacketItemNumber(false,"Parameter1", 4, true);
		final JDPacketItemNumber param2Item = new JDPacketItemNumber(false,"Parameter2", 2, true);
		final JDPacketItemNumber param3Item = new JDPacketItemNumber(false,"Parameter3", 2, true);

		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(param1Item);
		iter.getPackets().add(param2Item);
		iter.getPackets().add(param3Item);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameter_2x4B_2B_Pckt() {
		// 4 + 4 + 2 = 10 bytes, for TD11's SCR_61 and SCR_120.
		final JDPacketItemNumber param1Item = new JDPacketItemNumber(false,"Parameter1", 4, true);
		final JDPacketItemNumber param2Item = new JDPacketItemNumber(false,"Parameter2", 4, true);
		final JDPacketItemNumber param3Item = new JDPacketItemNumber(false,"Parameter3", 2, true);

		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(param1Item);
		iter.getPackets().add(param2Item);
		iter.getPackets().add(param3Item);
		screen.getItemList().add(iter);
		return screen;
	}


	private static JDBririVik getParameter_4B_2B_4B_Pckt() {
		// 4 + 2 + 4 = 10 bytes, for SCR_129 and SCR_130 in TD11 and SCR_123 in TD1.
		final JDPacketItemNumber param1Item = new JDPacketItemNumber(false,"Parameter1", 4, true);
		final JDPacketItemNumber param2Item = new JDPacketItemNumber(false,"Parameter2", 2, true);
		final JDPacketItemNumber param3Item = new JDPacketItemNumber(false,"Parameter3", 4, true);

		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(param1Item);
		iter.getPackets().add(param2Item);
		iter.getPackets().add(param3Item);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameter_2_4_4_2_Pckt() {
		final JDPacketItemNumber param1Item = new JDPacketItemNumber(false,"Parameter1", 2, true);
		final JDPacketItemNumber param2Item = new JDPacketItemNumber(false,"Parameter2", 4, true);
		final JDPacketItemNumber param3Item = new JDPacketItemNumber(false,"Parameter3", 4, true);
		final JDPacketItemNumber param4Item = new JDPacketItemNumber(false,"Parameter4", 2, true);

		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(param1Item);
		iter.getPackets().add(param2Item);
		iter.getPackets().add(param3Item);
		iter.getPackets().add(param4Item);
		screen.getItemList().add(iter);
		return screen;
	}

	private static JDBririVik getParameter_4_2_4_2_Pckt() {
		// 4 + 2 + 4 + 2 = 12 bytes, for TD11's SCR_126.
		final JDPacketItemNumber param1Item = new JDPacketItemNumber(false,"Parameter1", 4, true);
		final JDPacketItemNumber param2Item = new JDPacketItemNumber(false,"Parameter2", 2, true);
		final JDPacketItemNumber param3Item = new JDPacketItemNumber(false,"Parameter3", 4, true);
		final JDPacketItemNumber param4Item = new JDPacketItemNumber(false,"Parameter4", 2, true);

		final JDBririVik screen = new JDBririVik(null);
		final JDPacketItemIteratorMultiplePackets iter = new JDPacketItemIteratorMultiplePackets("Parametry",1);
		iter.getPackets().add(param1Item);
		iter.getPackets().add(param2Item);
		iter.getPackets().add(param3Item);
		iter.getPackets().add(param4Item);
		screen.getItemList().add(iter);
		return screen;
	}
}
