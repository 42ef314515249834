/*
 * Builds two packet-layout descriptions, rooted "IN" and "OUT", from the bririvik item classes and
 * saves each one together with its enum definitions through JDPacketSysDesc. main runs
 * generateInPckt and then generateOutPckt. Each builds a root packet, adds a 1-byte "length"
 * header and then a selector that picks a body by a 1-byte type value. The bodies come from the
 * get_TD* and get_Service builders, whose screen tables map 2-byte "ScreenType" ids to layouts
 * built by the getParameter* helpers. Items name enums only by string, so those strings must match
 * the enum lists handed to JDPacketSysDesc; every builder call here constructs new objects.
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
import bririvik.JDPacketItemString;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDPacketSysDesc;
import bririvik.JDTextProp;

/**
 * All members are static and the class declares no fields, so the builders defined here can be
 * called in any order and any number of times.
 */
public class JDRbvjPacketGen4 {
	
	/**
	 * Screen ids for the "ScreenType" enum. get_TD11 and get_TD1 register a sub-packet for every
	 * entry here under the same name string and id, and get_TD3 does so for ten of them. A renamed
	 * label or changed id has to be made in all of those places. Ids must fit the 2-byte id width
	 * those selectors use; the largest, 0xA0CE, does.
	 */
	private static JDPacketEnumType getScreenTypeEnum() {
		
		// The string "ScreenType" is the key get_TD1, get_TD3 and get_TD11 pass to their
		// selectors, and both generate methods put this enum in their lists, so a rename touches
		// all five methods.
		JDPacketEnumType pe = new JDPacketEnumType("ScreenType");
		
		// Entries are not kept in numeric order: ST_7 is 0x60FA and comes after ST_9 at 0x8009.
		// List position is no guide to the id.
		pe.getValues().add(new JDPacketEnumValType("ST_1 (Inicializace Systému)", 0x8001));
		// ST_2 to ST_6 take the consecutive ids 0x8002 to 0x8006 and ST_9 jumps to 0x8009; no
		// entry in this enum uses 0x8007 or 0x8008.
		pe.getValues().add(new JDPacketEnumValType("ST_2 (Úvodní test)", 0x8002));
		pe.getValues().add(new JDPacketEnumValType("ST_3 (Úvodní test)", 0x8003));
		pe.getValues().add(new JDPacketEnumValType("ST_4 (Úvodní test)", 0x8004));
		pe.getValues().add(new JDPacketEnumValType("ST_5 (Úvodní test)", 0x8005));
		pe.getValues().add(new JDPacketEnumValType("ST_6 (Úvodní test)", 0x8006));
		pe.getValues().add(new JDPacketEnumValType("ST_9 (Úvodní test Konec)", 0x8009));
		// ST_8 follows ST_7 in the list, yet its id 0x60F1 is below ST_7's 0x60FA. Both use the
		// high byte 0x60, shared with several SCR entries, rather than the 0x80 of the other ST
		// ids.
		pe.getValues().add(new JDPacketEnumValType("ST_7 (Úvodní test)", 0x60FA));
		pe.getValues().add(new JDPacketEnumValType("ST_8 (Úvodní test)", 0x60F1));
		// For the ST entries with high byte 0x80, the low byte equals the label number: 0x8001
		// ends in 1 for ST_1, and 0x80FF ends in 0xFF, which is 255 for ST_255.
		pe.getValues().add(new JDPacketEnumValType("ST_255 (Úvodní test: Došlo k poruše)", 0x80FF));
		
		// SCR_3 keeps its number in the low byte (0x03) under a high byte of 0x60. SCR_41, SCR_58,
		// SCR_59, SCR_105, SCR_121 and SCR_123 follow the same pattern, e.g. 0x6029 ends in 0x29,
		// which is 41.
		pe.getValues().add(new JDPacketEnumValType("SCR_3 (Údaje pro prihlášení)", 0x6003));
		// Most SCR ids below are single-byte values equal to the label number, e.g. SCR_4 is 0x04
		// and SCR_15 is 0x0F = 15. In the 2-byte id field their high byte is zero.
		pe.getValues().add(new JDPacketEnumValType("SCR_4 (Čekání na odpověď centrály)", 0x04));
		pe.getValues().add(new JDPacketEnumValType("SCR_5 (Potvrzení polohy vlaku)", 0x05));
		pe.getValues().add(new JDPacketEnumValType("SCR_6 (Odmítnutí)", 0x06));
		pe.getValues().add(new JDPacketEnumValType("SCR_7 (Ukončen proces přihlasování)", 0x07));
		pe.getValues().add(new JDPacketEnumValType("SCR_8 (Bez dovolení k pohybu)", 0x08));
		pe.getValues().add(new JDPacketEnumValType("SCR_9 (Není odpověď centrály na odhlášení)", 0x09));
		pe.getValues().add(new JDPacketEnumValType("SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x0A));
		pe.getValues().add(new JDPacketEnumValType("SCR_11 (Selhalo datové spojení)", 0x0B));
		pe.getValues().add(new JDPacketEnumValType("SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)", 0x0C));
		pe.getValues().add(new JDPacketEnumValType("SCR_13 (Porucha dohledu klíčů)", 0x0D));
		pe.getValues().add(new JDPacketEnumValType("SCR_14 (Nesoulad přijatých dat)", 0x0E));
		pe.getValues().add(new JDPacketEnumValType("SCR_15 (Nepřítomnost klíče v zámku)", 0x0F));
		
		// SCR_21 is 0x15, which is 21 decimal. The next two entries break the single-byte pattern
		// with high bytes 0x20 and 0x40.
		pe.getValues().add(new JDPacketEnumValType("SCR_21 (Jízda vlaku s omezeními)", 0x15));
		// SCR_22 and SCR_25 keep their numbers in the low byte (0x16 = 22, 0x19 = 25) under a high
		// byte of 0x20. As full 2-byte values, 0x2016 and 0x2019 stay distinct from SCR_32's plain
		// 0x20.
		pe.getValues().add(new JDPacketEnumValType("SCR_22 (Jízda vlaku s omezeními)", 0x2016));
		// SCR_4001's id uses the same digits as its label, 0x4001, so its low byte 0x01 does not
		// give the label number the way the other SCR ids do.
		pe.getValues().add(new JDPacketEnumValType("SCR_4001 (Jeďte k přejezdu)", 0x4001));
		pe.getValues().add(new JDPacketEnumValType("SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x17));
		pe.getValues().add(new JDPacketEnumValType("SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x18));
		pe.getValues().add(new JDPacketEnumValType("SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019));
		pe.getValues().add(new JDPacketEnumValType("SCR_26 (Nové povolení:Jízda vlaku)", 0x1A));
		pe.getValues().add(new JDPacketEnumValType("SCR_27 (Převzato povolení:Jízda vlaku)", 0x1B));
		
		// SCR_31 at 0x1F and SCR_32 at 0x20 get the same widths in both screen tables. In TD1
		// their layouts differ only in field labels, and TD11 gives both getParameter_2B_4B_Pckt.
		pe.getValues().add(new JDPacketEnumValType("SCR_31 (Nové povolení:Posun)", 0x1F));
		pe.getValues().add(new JDPacketEnumValType("SCR_32 (Převzato povolení:Posun)", 0x20));
		
		// 0x6029 carries 41 (0x29) in its low byte. This entry and the later 0x60xx entries are
		// all among the ten screens get_TD3 registers.
		pe.getValues().add(new JDPacketEnumValType("SCR_41 (Údaje pro odhlášku)", 0x6029));
		pe.getValues().add(new JDPacketEnumValType("SCR_42 (Nesprávně zadané číslo dopravny)", 0x2A));
		// The label spells "odhláŠku" with a capital Š, and get_TD1 and get_TD11 repeat that exact
		// string for id 0x2B, so a respelling has to be made in all three places.
		pe.getValues().add(new JDPacketEnumValType("SCR_43 (Údaje pro odhláŠku)", 0x2B));
		pe.getValues().add(new JDPacketEnumValType("SCR_44 (Odoslat odhlášku? Vlak vjel celý!)", 0x2C));
		pe.getValues().add(new JDPacketEnumValType("SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x2D));
		pe.getValues().add(new JDPacketEnumValType("SCR_47 (Není odpověď centrály)", 0x2F));
		
		pe.getValues().add(new JDPacketEnumValType("SCR_51 (Spuštěno nouzové brzdění)", 0x33));
		
		// SCR_54 to SCR_62 run from 0x36 to 0x3E except SCR_58 and SCR_59, which take 0x603A and
		// 0x603B. In TD1 and TD11 those two carry 4-byte BCD parameters, while SCR_54 to SCR_57,
		// SCR_60 and SCR_62 carry 1-byte ones.
		pe.getValues().add(new JDPacketEnumValType("SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)", 0x36));
		pe.getValues().add(new JDPacketEnumValType("SCR_55 (Způsob ukončení posunu?)", 0x37));
		pe.getValues().add(new JDPacketEnumValType("SCR_56 (Počet kolejí v dopravně?)", 0x38));
		pe.getValues().add(new JDPacketEnumValType("SCR_57 (Stojím na doprav. nebo manip. koleji?)", 0x39));
		pe.getValues().add(new JDPacketEnumValType("SCR_58 (Stojím na doprav. koleji?)", 0x603A));
		pe.getValues().add(new JDPacketEnumValType("SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B));
		pe.getValues().add(new JDPacketEnumValType("SCR_60 (Kontrola údajů po ukončení posunnu)", 0x3C));
		pe.getValues().add(new JDPacketEnumValType("SCR_61 (Potvrzení dat po ukončení posunu)", 0x3D));
		pe.getValues().add(new JDPacketEnumValType("SCR_62 (Není odpověď centrály na ukončení posunu)", 0x3E));
		
		// SCR_65 to SCR_68 are 0x41 to 0x44, and all four use 2-byte BCD parameters in TD1 and
		// TD11.
		pe.getValues().add(new JDPacketEnumValType("SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x41));
		pe.getValues().add(new JDPacketEnumValType("SCR_66 (Potvrdit zkrácené povolení?)", 0x42));
		pe.getValues().add(new JDPacketEnumValType("SCR_67 (Rušení povolení)", 0x43));
		pe.getValues().add(new JDPacketEnumValType("SCR_68 (Rušení povolení:Potvrdit zrušení)", 0x44));
		
		// The numbering jumps from SCR_72 to SCR_75, so the ids 0x49 and 0x4A are given to no
		// entry in this enum.
		pe.getValues().add(new JDPacketEnumValType("SCR_71 (Potvrzení volby přechodu do módu JS)", 0x47));
		pe.getValues().add(new JDPacketEnumValType("SCR_72 (Jízda v módu JS)", 0x48));
		pe.getValues().add(new JDPacketEnumValType("SCR_75 (Potvrzení odchodu z módu JS)", 0x4B));
		
		// SCR_81 and SCR_84 to SCR_86 are 0x51 and 0x54 to 0x56; each uses 1-byte BCD parameters
		// in both screen tables.
		pe.getValues().add(new JDPacketEnumValType("SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x51));
		pe.getValues().add(new JDPacketEnumValType("SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x54));
		pe.getValues().add(new JDPacketEnumValType("SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x55));
		// SCR_85 and SCR_86 have identical text after the number, so only the number and the ids
		// 0x55 and 0x56 tell them apart.
		pe.getValues().add(new JDPacketEnumValType("SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x56));
		
		pe.getValues().add(new JDPacketEnumValType("SCR_91 (Odhlásit vlak z řízené oblasti?)", 0x5B));
		pe.getValues().add(new JDPacketEnumValType("SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x5E));
		// SCR_96 has the single-byte id 0x60, which as a 2-byte value is 0x0060. That differs from
		// the 0x60xx ids such as SCR_3's 0x6003.
		pe.getValues().add(new JDPacketEnumValType("SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x60));
		pe.getValues().add(new JDPacketEnumValType("SCR_97 (Vypněte zařízení.)", 0x61));
		pe.getValues().add(new JDPacketEnumValType("SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x62));
		pe.getValues().add(new JDPacketEnumValType("SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)", 0x67));
	
		// SCR_104 to SCR_108 all use the fixed 7-byte getParameter_2B_4B_Pckt layout in TD1 and
		// TD11; SCR_105 does so under its 0x6069 id.
		pe.getValues().add(new JDPacketEnumValType("SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x68));
		pe.getValues().add(new JDPacketEnumValType("SCR_105 (Údaje pro odhlášku VV.)", 0x6069));
		pe.getValues().add(new JDPacketEnumValType("SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x6A));
		pe.getValues().add(new JDPacketEnumValType("SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)", 0x6B));
		pe.getValues().add(new JDPacketEnumValType("SCR_108 (Odeslat odhlášku?)", 0x6C));
		
		// SCR_120 to SCR_130 carry the widest parameter sets in the tables. They mix fixed layouts
		// of 7, 11 and 13 bytes with repeating 4-byte BCD parameters.
		pe.getValues().add(new JDPacketEnumValType("SCR_120 (Potvrzuji ukončení posunu)", 0x78));
		// SCR_121 and SCR_123 take 0x60 high bytes (0x6079, 0x607B), while their neighbours
		// SCR_120 and SCR_125 keep the plain ids 0x78 and 0x7D.
		pe.getValues().add(new JDPacketEnumValType("SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079));
		pe.getValues().add(new JDPacketEnumValType("SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)", 0x607B));
		pe.getValues().add(new JDPacketEnumValType("SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x7D));
		pe.getValues().add(new JDPacketEnumValType("SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x7E));
		pe.getValues().add(new JDPacketEnumValType("SCR_127 (Údaje pro ukončení posunu)", 0x7F));
		pe.getValues().add(new JDPacketEnumValType("SCR_128 (Potvrzuji ukončení posunu)", 0x80));
		pe.getValues().add(new JDPacketEnumValType("SCR_129 (Údaje pro ukončení posunu)", 0x81));
		pe.getValues().add(new JDPacketEnumValType("SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x82));
		
		// SCR_134 is 0x86, SCR_140 is 0x8C and SCR_141 is 0x8D, again the label numbers written in
		// hex.
		pe.getValues().add(new JDPacketEnumValType("SCR_134 (Nesprávně zadané číslo koleje)", 0x86));
		pe.getValues().add(new JDPacketEnumValType("SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)", 0x8C));
		pe.getValues().add(new JDPacketEnumValType("SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x8D));
	
		
		// In the TD1 and TD11 tables, SCR_202 to SCR_205 carry 4-byte BCD parameters, SCR_206
		// 2-byte ones, and SCR_200 and SCR_201 1-byte ones.
		pe.getValues().add(new JDPacketEnumValType("SCR_200 (Porucha systému spuštěno nouzové brzdění)", 0xA0C8));
		// SCR_200 to SCR_206 fill the consecutive ids 0xA0C8 to 0xA0CE, whose low bytes 0xC8 to
		// 0xCE are 200 to 206.
		pe.getValues().add(new JDPacketEnumValType("SCR_201 (Vnitřní chyba)", 0xA0C9));
		pe.getValues().add(new JDPacketEnumValType("SCR_202 (Vnitřní chyba. Kód chyby.)", 0xA0CA));
		pe.getValues().add(new JDPacketEnumValType("SCR_203 (Vnitřní chyba. Kód chyby.)", 0xA0CB));
		pe.getValues().add(new JDPacketEnumValType("SCR_204 (Chyba radiobloku. Kód chyby.)", 0xA0CC));
		pe.getValues().add(new JDPacketEnumValType("SCR_205 (Nesoulad přijatých dat. Kód chyby.)", 0xA0CD));
		pe.getValues().add(new JDPacketEnumValType("SCR_206 (Zastavení činnosti. Kód chyby.)", 0xA0CE));
		
		// Each call returns a new enum, so generateInPckt and generateOutPckt each hold their own
		// copy of this table.
		return pe;
		
	}
	
	/**
	 * "OutPckts" type values. generateOutPckt registers TD1, TD2, TD3, TD5 and TD6 under exactly
	 * these numbers and names.
	 */
	private static JDPacketEnumType getOutPcktsEnum() {
		
		// No value 4 is defined, and generateOutPckt registers no sub-packet under id 4, so the
		// enum and the selector agree on that gap.
		JDPacketEnumType pe = new JDPacketEnumType("OutPckts");
		
		pe.getValues().add(new JDPacketEnumValType("TD1", 0x01));
		pe.getValues().add(new JDPacketEnumValType("TD2", 0x02));
		pe.getValues().add(new JDPacketEnumValType("TD3", 0x03));
		pe.getValues().add(new JDPacketEnumValType("TD5", 0x05));
		pe.getValues().add(new JDPacketEnumValType("TD6", 0x06));

		return pe;
	}
	
	/**
	 * "InPckts" type values. generateInPckt registers get_TD11 under 0x0B and get_Service under
	 * 0xC8 (200 decimal), with these names.
	 */
	private static JDPacketEnumType getInPcktsEnum() {
		
		// Only two incoming types are defined: 0x0B, which is 11 and matches the label TD11, and
		// 0xC8, which is 200.
		JDPacketEnumType pe = new JDPacketEnumType("InPckts");
		
		pe.getValues().add(new JDPacketEnumValType("TD11", 0x0B));
		pe.getValues().add(new JDPacketEnumValType("Service", 0xC8));

		return pe;
	}
	
	/**
	 * Codes for get_TD11's 1-byte "F. klávesa" item. They are not in numeric order (Žádná 0x19
	 * comes after Zruš 0x20 in the list), and all fit one byte.
	 */
	private static JDPacketEnumType getInTD11KeyEnum() {
		
		// The name "TD11Key" appears only in get_TD11's key item and in generateInPckt's enum
		// list; generateOutPckt leaves it out.
		JDPacketEnumType pe = new JDPacketEnumType("TD11Key");
		
		// F1 to F4 are 0x11 to 0x14, so the low four bits give the key number 1 to 4.
		pe.getValues().add(new JDPacketEnumValType("F1", 0x11));
		pe.getValues().add(new JDPacketEnumValType("F2", 0x12));
		pe.getValues().add(new JDPacketEnumValType("F3", 0x13));
		pe.getValues().add(new JDPacketEnumValType("F4", 0x14));
		// Zruš at 0x20 (32) and Žádná at 0x19 (25) fall outside the 0x11–0x14 range of the
		// numbered keys.
		pe.getValues().add(new JDPacketEnumValType("Zruš", 0x20));
		pe.getValues().add(new JDPacketEnumValType("Žádná", 0x19));

		return pe;
	}
	
	/**
	 * Same names and ids as getOutPcktsEnum, under the name "DiagCodes".
	 */
	private static JDPacketEnumType getDiagCodesEnum() {
		
		// The enum is built separately from "OutPckts", so a change to one table does not carry
		// over to the other.
		JDPacketEnumType pe = new JDPacketEnumType("DiagCodes");
		
		pe.getValues().add(new JDPacketEnumValType("TD1", 0x01));
		pe.getValues().add(new JDPacketEnumValType("TD2", 0x02));
		pe.getValues().add(new JDPacketEnumValType("TD3", 0x03));
		
		pe.getValues().add(new JDPacketEnumValType("TD5", 0x05));
		pe.getValues().add(new JDPacketEnumValType("TD6", 0x06));

		return pe;
	}
	
	
	/**
	 * Values for the 1-byte item in get_Service, which refers to this enum by the name
	 * "Service_C8".
	 */
	private static JDPacketEnumType getServicePacketC8Enum() {
		
		// get_Service refers to this enum by "Service_C8" and generateInPckt lists it, so the
		// string must stay identical in both places.
		JDPacketEnumType pe = new JDPacketEnumType("Service_C8");
		
		// Only 1 and 2 have names, so 0 and 3 to 255 of the 1-byte item have no entry.
		pe.getValues().add(new JDPacketEnumValType("Chyba CRC",1));
		pe.getValues().add(new JDPacketEnumValType("Timeout",2));
		
		return pe;
	}
	
	/**
	 * Values for the 1-byte "Mód Jízdy" item of getScreenHeaderPckt; 0 to 6 are used.
	 */
	private static JDPacketEnumType getModJizdyTypesEnum() {
		
		// getScreenHeaderPckt's "Mód Jízdy" item refers to this enum by "ModJizdy", and both
		// generate methods list it.
		JDPacketEnumType e = new JDPacketEnumType("ModJizdy");
			
		// Values run from 0 to 6 without gaps. "JS" and "VV" are 1 and 4 here, while "FKeyLabel"
		// uses the same labels for 5 and 19, because each enum is a separate table.
		e.getValues().add(new JDPacketEnumValType("Nic", 0));
		e.getValues().add(new JDPacketEnumValType("JS", 1));
		e.getValues().add(new JDPacketEnumValType("BP", 2));
		e.getValues().add(new JDPacketEnumValType("PO", 3));
		e.getValues().add(new JDPacketEnumValType("VV", 4));
		e.getValues().add(new JDPacketEnumValType("OV", 5));
		e.getValues().add(new JDPacketEnumValType("PJ", 6));
		
		return e;
		
	}
	
	/**
	 * Values for the four 1-byte F1–F4 items of getScreenHeaderPckt. A 1-byte item allows 256
	 * values (0–255); 0–29 are used.
	 */
	private static JDPacketEnumType getFunKeyLabelEnum() {
		
		// The four F1–F4 items in getScreenHeaderPckt all refer to this one enum by "FKeyLabel".
		JDPacketEnumType e = new JDPacketEnumType("FKeyLabel");
			
		// Values run from 0 to 29 without gaps, so a label appended at the end would take 30.
		e.getValues().add(new JDPacketEnumValType("Nic",0));
		e.getValues().add(new JDPacketEnumValType("Odeslat",1));
		e.getValues().add(new JDPacketEnumValType("Zpět",2));
		e.getValues().add(new JDPacketEnumValType("Nahoru",3));
		e.getValues().add(new JDPacketEnumValType("Dále",4));
		e.getValues().add(new JDPacketEnumValType("JS",5));
		e.getValues().add(new JDPacketEnumValType("O vlaku",6));
		e.getValues().add(new JDPacketEnumValType("Provést",7));
		e.getValues().add(new JDPacketEnumValType("Zrušit",8));
		e.getValues().add(new JDPacketEnumValType("Vypnout",9));
		e.getValues().add(new JDPacketEnumValType("Prihl.",10));
		e.getValues().add(new JDPacketEnumValType("Ukončit",11));
		e.getValues().add(new JDPacketEnumValType("Omezení",12));
		e.getValues().add(new JDPacketEnumValType("Datově",13));
		e.getValues().add(new JDPacketEnumValType("Hlasově",14));
		e.getValues().add(new JDPacketEnumValType("Doprav.",15));
		e.getValues().add(new JDPacketEnumValType("Manip.",16));
		e.getValues().add(new JDPacketEnumValType("Volná",17));
		e.getValues().add(new JDPacketEnumValType("Obsaz.",18));
		e.getValues().add(new JDPacketEnumValType("VV",19));
		e.getValues().add(new JDPacketEnumValType("Oprava",20));
		e.getValues().add(new JDPacketEnumValType("Odhl.",21));
		e.getValues().add(new JDPacketEnumValType("Přijmi",22));
		e.getValues().add(new JDPacketEnumValType("Odmítni",23));
		e.getValues().add(new JDPacketEnumValType("UPS",24));
		e.getValues().add(new JDPacketEnumValType("Jedna",25));
		e.getValues().add(new JDPacketEnumValType("Dvě",26));
		e.getValues().add(new JDPacketEnumValType("Bílá",27));
		e.getValues().add(new JDPacketEnumValType("Černá",28));
		e.getValues().add(new JDPacketEnumValType("Opakovat",29));
		
		return e;
		
	}
	
	/**
	 * The only enum here with a text property per value. getPd1Pckts selects by its name
	 * "TypObrazovky" using the 2-byte ids 0–2.
	 */
	private static JDPacketEnumType getScreenTypesEnum() {
		
		// The screen tables use "ScreenType"; this "TypObrazovky" enum is referenced only by
		// getPd1Pckts.
		JDPacketEnumType packetScreenType = new JDPacketEnumType("TypObrazovky");
		// Each value carries a colour text property: red, green and blue for ids 0, 1 and 2.
		packetScreenType.getValues().add(
			new JDPacketEnumValType("Obrazovka1", 0, new JDTextProp("red")));
		packetScreenType.getValues().add(
			new JDPacketEnumValType("Obrazovka2", 1, new JDTextProp("green")));
		packetScreenType.getValues().add(
			new JDPacketEnumValType("Obrazovka3", 2, new JDTextProp("blue")));
		// No other enum built in this class calls setValOrNumber.
		packetScreenType.setValOrNumber(true);
		
		return packetScreenType;
		
	}
	
	/**
	 * Selector over "TypObrazovky": getScreenHeaderPckt as header packet, then a 2-byte id. Ids 0,
	 * 1 and 2 each get their own copy of getScreen_Obrazovka1_Pckt, so all three share one layout.
	 */
	private static JDPacketItemSelectorById getPd1Pckts() {
		
		// The arguments are the header packet, the enum name, null where the TD screen selectors
		// pass "", and the id width 2. The trailing false that those selectors pass is absent
		// here.
		JDPacketItemSelectorById is = new JDPacketItemSelectorById(
			getScreenHeaderPckt(),
			"TypObrazovky",
			null, 2);
		// Every selector built in this class makes this same setTxtPropName(new JDTextProp(true))
		// call right after construction.
		is.setTxtPropName(new JDTextProp(true));

		// This sub-packet form takes the id before the name, here null. The screen tables use the
		// form with the name string before the id.
		is.getSubList().add(
			new JDPacketItemSubPacketById(
				getScreen_Obrazovka1_Pckt(),
				0, null, 2
			));
		
		// A separate getScreen_Obrazovka1_Pckt call for each id means editing the packet under one
		// id leaves the other two unchanged.
		is.getSubList().add(
			new JDPacketItemSubPacketById(
				getScreen_Obrazovka1_Pckt(), 
				1, null, 2
			));
			
		is.getSubList().add(
			new JDPacketItemSubPacketById(
				getScreen_Obrazovka1_Pckt(),
				2, null, 2
			));
		
		return is;
	}
	
	/**
	 * Five 1-byte enum items, 5 bytes in all: "Mód Jízdy" from "ModJizdy", then F1–F4 from
	 * "FKeyLabel". get_TD1, get_TD3 and getPd1Pckts use it as the selector's header packet. Each
	 * call returns a new instance.
	 */
	private static JDBririVik getScreenHeaderPckt() {
		
		JDBririVik pd = new JDBririVik("Hlavička Obrazovky");
		// The first argument is the enum name and the second the item's label. "Mód Jízdy" passes
		// no text property, unlike the four key items.
		pd.getItemList().add(new JDPacketItemEnum("ModJizdy","Mód Jízdy", 1)); 
		// The labels F1 to F4 match value names of "TD11Key", but these items read from
		// "FKeyLabel", so their values 0–29 are not the key codes 0x11–0x14.
		pd.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F1", 1, new JDTextProp("BLUE")));
		pd.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F2", 1, new JDTextProp("BLUE")));
		pd.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F3", 1, new JDTextProp("BLUE")));
		pd.getItemList().add(new JDPacketItemEnum("FKeyLabel", "F4", 1, new JDTextProp("BLUE")));
		
		return pd;
	}
	
	/**
	 * One 1-byte "length" number. generateInPckt and generateOutPckt both add it ahead of their
	 * type selector.
	 */
	private static JDBririVik getMainHeaderPckt() {
		
		JDBririVik pd = new JDBririVik("Head");
		// A 1-byte number holds 256 values, 0 to 255, which bounds what "length" can carry.
		pd.getItemList().add(new JDPacketItemNumber(true, "length", 1, new JDTextProp("BLUE")));
		
		return pd;
	}
	
	
	/**
	 * A repeating 1-byte "Parameter" wrapped in an unnamed packet, like getParameterIterator_Pckt.
	 * It differs in having no BCD coding and passing null instead of "" as the iterator's second
	 * argument.
	 */
	private static JDBririVik getScreen_Obrazovka1_Pckt() {
		
		// The packet is named "Obrazovka1", but getPd1Pckts uses it for ids 0, 1 and 2 alike.
		JDBririVik pd = new JDBririVik("Obrazovka1");
		// No setBcdCode call is made on this item, unlike the "Parameter" item in
		// getParameterIterator_Pckt.
		pd.getItemList().add(new JDPacketItemNumber(true, "Parameter", 1, new JDTextProp("GREEN")));
		
		// pd, holding the single "Parameter" item, becomes the unit the iterator repeats.
		JDPacketItemIterator ii = new JDPacketItemIterator(
				pd,
				null,
				1
		);

		// Wrapping puts the iterator inside a JDBririVik, the type every sub-packet in this class
		// is built from.
		JDBririVik pdTemp =  new JDBririVik(null);
		pdTemp.getItemList().add(ii);
				
		return pdTemp;
	}
	
	
	/**
	 * Builds the "IN" description, with its enum list, and writes it to pckt_rbvj_in.xml.
	 */
	public static void generateInPckt() {
		
		JDBririVik pd =  new JDBririVik("IN");
		
		// Items refer to enums only by name string ("InPckts", "TD11Key", "ScreenType",
		// "Service_C8", ...). This list is saved next to the tree, so every enum name used under
		// pd needs its definition here. The JDRbvjDiagIds enums come from the same class as the
		// event packet appended in get_TD11.
		List<JDPacketEnumType> el = new ArrayList<JDPacketEnumType>();
		// Each getter builds its enum anew, so this list and the OUT list hold separate objects
		// for the enums they share, such as "ScreenType" and "FKeyLabel".
		el.add(getScreenTypesEnum());
		el.add(getModJizdyTypesEnum());
		el.add(getFunKeyLabelEnum());
		el.add(getInPcktsEnum());
		el.add(getServicePacketC8Enum());
		el.add(getInTD11KeyEnum());
		el.add(getScreenTypeEnum());
		el.add(JDRbvjDiagIds.getDiagSystemTypesEnum());
		el.add(JDRbvjDiagIds.getDiagTypesEnum());
		el.add(JDRbvjDiagIds.getKOMUNIKACE_S_KLAVESNICI_Enum());
		el.add(JDRbvjDiagIds.getPRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU_Enum());
		el.add(JDRbvjDiagIds.getPRIJEM_DATAGRAMU_OD_BEJADU_Enum());
		el.add(JDRbvjDiagIds.getTIMEOUT_DOBY_PULPERIODY_Enum());
		el.add(JDRbvjDiagIds.getVYKRESLENI_OBRAZOVEK_Enum());
				
		// The header is added before the selector, so "length" is the first item and "TypDat" the
		// second.
		pd.getItemList().add(getMainHeaderPckt());
		
		// Picks the body by a 1-byte "TypDat" value from "InPckts". Each sub-packet's id must
		// equal that enum's value for the same name: 0x0B for TD11, 0xC8 for Service.
		JDPacketItemSelectorById packetSelector = new JDPacketItemSelectorById(
				"InPckts",
				"TypDat",
				1);
		
		packetSelector.setTxtPropName(new JDTextProp(true));
		
		// The id 0x0B comes before the name "TD11" here, the reverse of the name-then-id order in
		// the screen tables.
		packetSelector.getSubList().add(
			new JDPacketItemSubPacketById(
				JDRbvjPacketGen4.get_TD11(),
				0x0B, "TD11", 1
			)
		);
		
		// 0xC8 must equal the "Service" value in "InPckts", and the final 1 matches the 1-byte
		// width of the "TypDat" selector.
		packetSelector.getSubList().add(
			new JDPacketItemSubPacketById(
				JDRbvjPacketGen4.get_Service(),
				0xC8, "Service", 1
			)
		);
		
		// pd reaches JDPacketSysDesc only after this add, so the saved tree holds both the header
		// and the selector.
		pd.getItemList().add(packetSelector);
		
		// Enum list and packet tree are saved together; pd alone holds only the enum names, not
		// their values.
		JDPacketSysDesc sysDesc = new JDPacketSysDesc(el, pd);
		// The IN and OUT files have distinct names, so a run of main writes two files rather than
		// one overwriting the other.
		JDPacketSysDesc.saveObjectTree(sysDesc, "pckt_rbvj_in.xml");
		
	}
	
	/**
	 * Same shape as generateInPckt, but for the OUT types. No OUT packet refers to "TD11Key",
	 * "Service_C8" or the JDRbvjDiagIds enums, so none of them is listed here.
	 */
	public static void generateOutPckt() {
		
		JDBririVik pd =  new JDBririVik("OUT");
		List<JDPacketEnumType> el = new ArrayList<JDPacketEnumType>();
		el.add(getScreenTypesEnum());
		el.add(getModJizdyTypesEnum());
		el.add(getFunKeyLabelEnum());
		// The OUT list carries "OutPckts" in place of "InPckts", matching the name this method's
		// selector uses.
		el.add(getOutPcktsEnum());
		el.add(getScreenTypeEnum());
				
		pd.getItemList().add(getMainHeaderPckt());
		
		// 1-byte type; the ids 1, 2, 3, 5 and 6 below must equal the "OutPckts" values of the same
		// names.
		JDPacketItemSelectorById packetSelector = new JDPacketItemSelectorById(
				"OutPckts",
				"TypDat",
				1);
		
		packetSelector.setTxtPropName(new JDTextProp(true));
		
		
		// As in generateInPckt, each id comes before its name, and each name matches an "OutPckts"
		// label with the same value.
		packetSelector.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.get_TD1(),
					0x01, "TD1", 1
				)
			);
		
		packetSelector.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.get_TD2(),
					0x02, "TD2", 1
				)
			);
		
		packetSelector.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.get_TD3(),
					0x03, "TD3", 1
				)
			);
		
		// The ids jump from 3 to 5, matching the gap in "OutPckts".
		packetSelector.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.get_TD5(),
					0x05, "TD5", 1
				)
			);
		
		packetSelector.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.get_TD6(),
					0x06, "TD6", 1
				)
			);
		
		pd.getItemList().add(packetSelector);
		
		// As in generateInPckt, the enum list and the tree are saved together in one object.
		JDPacketSysDesc sysDesc = new JDPacketSysDesc(el, pd);
		JDPacketSysDesc.saveObjectTree(sysDesc, "pckt_rbvj_out.xml");
		
		
	}
		
	/**
	 * The two generators build separate object trees and write separate files, so neither depends
	 * on the other's result.
	 */
	public static void main(String[] args) {
		
		// IN is written first. An exception that escapes generateInPckt ends main before the OUT
		// file is built.
		generateInPckt();
		generateOutPckt();
	
	}
	
	/**
	 * TD11 in item order: the screen selector (1-byte key, 2-byte screen id, screen parameters),
	 * then a fixed 7-byte trailer, then repeated diagnostic event packets.
	 */
	private static JDBririVik get_TD11() {
		
		JDBririVik pd = new JDBririVik("TD11");
		
		
		// Header packet for the selector: a single 1-byte key item, where TD1 and TD3 use the
		// 5-byte getScreenHeaderPckt.
		JDBririVik ipd = new JDBririVik("");
		// The key byte is read against "TD11Key", so its named values are 0x11–0x14, 0x19 and
		// 0x20.
		ipd.getItemList().add(new JDPacketItemEnum("TD11Key", "F. klávesa", 1, new JDTextProp("GREEN")));
			
		// The screen table below duplicates get_TD1 entry for entry, with the same ids and layouts
		// except SCR_31. A change to one table usually belongs in the other.
		JDPacketItemSelectorById is = new JDPacketItemSelectorById(
				ipd,
				"ScreenType",
				"",
				2, false);
		
		is.setTxtPropName(new JDTextProp(true));
		
		
		
		// Subpackets
		
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"ST_1 (Inicializace Systému)", 0x8001, 2
					));
			
			// ST_1 above is the only ST screen with 2-byte BCD parameters; ST_2 to ST_255 take
			// 1-byte ones.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_2 (Úvodní test)", 0x8002, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_3 (Úvodní test)", 0x8003, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_4 (Úvodní test)", 0x8004, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_5 (Úvodní test)", 0x8005, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_6 (Úvodní test)", 0x8006, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_9 (Úvodní test Konec)", 0x8009, 2
					));
			
			
			// ST_7 and ST_8 are registered under their 0x60 ids, each with 1-byte parameters like
			// ST_2.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_7 (Úvodní test)", 0x60FA, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_8 (Úvodní test)", 0x60F1, 2
					));
						
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_255 (Úvodní test: Došlo k poruše)", 0x80FF, 2
					));
			
			
			// A 4-byte BCD parameter holds up to eight decimal digits, since each byte carries
			// two.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_3 (Údaje pro prihlášení)", 0x6003, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_4 (Čekání na odpověď centrály)", 0x04, 2
					));
			
			// SCR_5 and SCR_6 take 2-byte BCD parameters, 0 to 9999 each.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_5 (Potvrzení polohy vlaku)", 0x05, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_6 (Odmítnutí)", 0x06, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_7 (Ukončen proces přihlasování)", 0x07, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_8 (Bez dovolení k pohybu)", 0x08, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_9 (Není odpověď centrály na odhlášení)", 0x09, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x0A, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_11 (Selhalo datové spojení)", 0x0B, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)", 0x0C, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_13 (Porucha dohledu klíčů)", 0x0D, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_14 (Nesoulad přijatých dat)", 0x0E, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_15 (Nepřítomnost klíče v zámku)", 0x0F, 2
					));
			
			// SCR_21 uses a fixed 9-byte layout instead of a repeating parameter, while SCR_22
			// below, with the same label text, uses 1-byte BCD parameters.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter2x2B_4B_Pckt(),
						"SCR_21 (Jízda vlaku s omezeními)", 0x15, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_22 (Jízda vlaku s omezeními)", 0x2016, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_4001 (Jeďte k přejezdu)", 0x4001, 2
					));
			
			// 9 bytes like SCR_21 and SCR_24, but with the 4-byte field first, so the layouts are
			// not interchangeable.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4B_2x2B_Pckt(),
						"SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x17, 2
					));
			
			// SCR_24 shares SCR_21's 2 + 2 + 4 layout.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter2x2B_4B_Pckt(),
						"SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x18, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019, 2
					));
			
			// SCR_26 and SCR_27 take 2-byte BCD parameters.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_26 (Nové povolení:Jízda vlaku)", 0x1A, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_27 (Převzato povolení:Jízda vlaku)", 0x1B, 2
					));
			
			// TD11 gives SCR_31 the generic getParameter_2B_4B_Pckt, the same packet SCR_32 gets
			// below.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_31 (Nové povolení:Posun)", 0x1F, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_32 (Převzato povolení:Posun)", 0x20, 2
					));
			
			// SCR_41 repeats 4-byte BCD parameters, like SCR_3.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_41 (Údaje pro odhlášku)", 0x6029, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_42 (Nesprávně zadané číslo dopravny)", 0x2A, 2
					));
			
			// SCR_43 to SCR_47 take 2-byte BCD parameters.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_43 (Údaje pro odhláŠku)", 0x2B, 2
					));

			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_44 (Odoslat odhlášku? Vlak vjel celý!)", 0x2C, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x2D, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_47 (Není odpověď centrály)", 0x2F, 2
					));
			
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_51 (Spuštěno nouzové brzdění)", 0x33, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)", 0x36, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_55 (Způsob ukončení posunu?)", 0x37, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_56 (Počet kolejí v dopravně?)", 0x38, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_57 (Stojím na doprav. nebo manip. koleji?)", 0x39, 2
					));
			
			// SCR_58 and SCR_59 repeat 4-byte BCD parameters.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_58 (Stojím na doprav. koleji?)", 0x603A, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_60 (Kontrola údajů po ukončení posunnu)", 0x3C, 2
					));
			
			// SCR_61 uses the fixed 1 + 4 + 4 + 2 = 11-byte layout, the same one SCR_120 uses.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2x4B_2B_Pckt(),
						"SCR_61 (Potvrzení dat po ukončení posunu)", 0x3D, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_62 (Není odpověď centrály na ukončení posunu)", 0x3E, 2
					));
			
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x41, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_66 (Potvrdit zkrácené povolení?)", 0x42, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_67 (Rušení povolení)", 0x43, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_68 (Rušení povolení:Potvrdit zrušení)", 0x44, 2
					));
			
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_71 (Potvrzení volby přechodu do módu JS)", 0x47, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_72 (Jízda v módu JS)", 0x48, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_75 (Potvrzení odchodu z módu JS)", 0x4B, 2
					));
			
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x51, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x54, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x55, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x56, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_91 (Odhlásit vlak z řízené oblasti?)", 0x5B, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x5E, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x60, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_97 (Vypněte zařízení.)", 0x61, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x62, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)", 0x67, 2
					));
			
			// SCR_104 to SCR_108 all use the fixed 1 + 2 + 4 = 7-byte layout.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x68, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_105 (Údaje pro odhlášku VV.)", 0x6069, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x6A, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)", 0x6B, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_108 (Odeslat odhlášku?)", 0x6C, 2
					));
			
			// SCR_120 uses the same 11-byte layout as SCR_61.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2x4B_2B_Pckt(),
						"SCR_120 (Potvrzuji ukončení posunu)", 0x78, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079, 2
					));
			
			// SCR_123 is also 11 bytes but with parameters in 4 + 2 + 4 order, so it cannot share
			// SCR_120's layout.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4B_2B_4B_Pckt(),
						"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)", 0x607B, 2
					));
			
			// SCR_125 and SCR_126 are both 13 bytes; the 2-byte and first 4-byte fields swap
			// places between them.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2_4_4_2_Pckt(),
						"SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x7D, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4_2_4_2_Pckt(),
						"SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x7E, 2
					));
			
			// SCR_127 and SCR_128 repeat 4-byte BCD parameters.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_127 (Údaje pro ukončení posunu)", 0x7F, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_128 (Potvrzuji ukončení posunu)", 0x80, 2
					));
			
			// SCR_129 and SCR_130 use the 1 + 4 + 2 layout, the reverse of the 2-then-4 order
			// SCR_104 uses.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4B_2B_Pckt(),
						"SCR_129 (Údaje pro ukončení posunu)", 0x81, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4B_2B_Pckt(),
						"SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x82, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_134 (Nesprávně zadané číslo koleje)", 0x86, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)", 0x8C, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x8D, 2
					));
	
			
			// Chyby
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_200 (Porucha systému spuštěno nouzové brzdění)", 0xA0C8, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_201 (Vnitřní chyba)", 0xA0C9, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_202 (Vnitřní chyba. Kód chyby.)", 0xA0CA, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_203 (Vnitřní chyba. Kód chyby.)", 0xA0CB, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_204 (Chyba radiobloku. Kód chyby.)", 0xA0CC, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_205 (Nesoulad přijatých dat. Kód chyby.)", 0xA0CD, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_206 (Zastavení činnosti. Kód chyby.)", 0xA0CE, 2
					));
		
			// The screen selector goes in first, so the trailer fields that follow come after the
			// screen's parameters in item order.
			pd.getItemList().add(is);
		

			// Fixed trailer after the screen selector: "CRC SW" 2 + "CRC" 2 + "CRC dyn. sez." 1 +
			// "Pole bit. příznaků" 2 = 7 bytes.
			pd.getItemList().add(
					new JDPacketItemNumber(
						"CRC SW",
						2, new JDTextProp("GREEN"), true, false));

			
			pd.getItemList().add(
					new JDPacketItemNumber(
						"CRC",
						2, new JDTextProp("GREEN"), true, false));
			
			// "CRC dyn. sez." is the only 1-byte field of the trailer; the other three are 2 bytes
			// each.
			pd.getItemList().add(
					new JDPacketItemNumber(
						"CRC dyn. sez.",
						1, new JDTextProp("GREEN"), true, false));
			
			pd.getItemList().add(
					new JDPacketItemNumber(
						"Pole bit. příznaků",
						2, new JDTextProp("GREEN"), true, false));
		
			
		// After the 7-byte trailer come repeated JDRbvjDiagIds.getDiagEventPacket() entries. This
		// is the last item of TD11.
		JDPacketItemIterator ii =  new JDPacketItemIterator(
				JDRbvjDiagIds.getDiagEventPacket(), "", 1);
		
		// The "" second argument matches getParameterIterator_Pckt's iterator;
		// getScreen_Obrazovka1_Pckt passes null there instead.
		pd.getItemList().add(ii);
		return pd;
	}
	
	
	/**
	 * Screen table keyed by the 2-byte "ScreenType" id, with getScreenHeaderPckt as the selector's
	 * header packet. Unlike TD11, nothing follows the selector: no CRC trailer and no diagnostic
	 * events.
	 */
	private static JDBririVik get_TD1() {
		
		JDBririVik pd = new JDBririVik("TD1");
		
			
		// In TD1 the 5-byte getScreenHeaderPckt takes the place of TD11's 1-byte key, so the
		// 2-byte screen id comes after five header bytes here instead of one.
		JDPacketItemSelectorById is = new JDPacketItemSelectorById(
				getScreenHeaderPckt(),
				"ScreenType",
				"",
				2, false);
		
		is.setTxtPropName(new JDTextProp(true));
			
		
			// As in TD11, ST_1 uses 2-byte BCD parameters and the other ST screens 1-byte ones.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"ST_1 (Inicializace Systému)", 0x8001, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_2 (Úvodní test)", 0x8002, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_3 (Úvodní test)", 0x8003, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_4 (Úvodní test)", 0x8004, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_5 (Úvodní test)", 0x8005, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_6 (Úvodní test)", 0x8006, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_9 (Úvodní test Konec)", 0x8009, 2
					));
			
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_7 (Úvodní test)", 0x60FA, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_8 (Úvodní test)", 0x60F1, 2
					));
						
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"ST_255 (Úvodní test: Došlo k poruše)", 0x80FF, 2
					));

			
			// SCR_3 again uses 4-byte BCD parameters.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_3 (Údaje pro prihlášení)", 0x6003, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_4 (Čekání na odpověď centrály)", 0x04, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_5 (Potvrzení polohy vlaku)", 0x05, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_6 (Odmítnutí)", 0x06, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_7 (Ukončen proces přihlasování)", 0x07, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_8 (Bez dovolení k pohybu)", 0x08, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_9 (Není odpověď centrály na odhlášení)", 0x09, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_10 (Není odpověď centrály na potvrzení přihlášení)", 0x0A, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_11 (Selhalo datové spojení)", 0x0B, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_12 (Obrazovka po odeslání odmítnutí dat strojvedoucím)", 0x0C, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_13 (Porucha dohledu klíčů)", 0x0D, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_14 (Nesoulad přijatých dat)", 0x0E, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_15 (Nepřítomnost klíče v zámku)", 0x0F, 2
					));
			
			// SCR_21 and SCR_24 share the 9-byte 2 + 2 + 4 layout here, as in TD11.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter2x2B_4B_Pckt(),
						"SCR_21 (Jízda vlaku s omezeními)", 0x15, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_22 (Jízda vlaku s omezeními)", 0x2016, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_4001 (Jeďte k přejezdu)", 0x4001, 2
					));
			
			// SCR_23 uses the 4 + 2 + 2 layout, which has the same 9-byte total.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4B_2x2B_Pckt(),
						"SCR_23 (Nové povolení:Jízda vlaku s omezeními)", 0x17, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter2x2B_4B_Pckt(),
						"SCR_24 (Převzato povolení:Jízda vlaku s omezeními)", 0x18, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_25 (Převzato povolení:Jízda vlaku s omezeními)", 0x2019, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_26 (Nové povolení:Jízda vlaku)", 0x1A, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_27 (Převzato povolení:Jízda vlaku)", 0x1B, 2
					));
			
			// get_TD11 maps the same id 0x1F to getParameter_2B_4B_Pckt. Both are 1 + 2 + 4 = 7
			// bytes with the same widths, so only the field names shown for SCR_31 differ between
			// TD1 and TD11.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4_SCR_31_Pckt(),
						"SCR_31 (Nové povolení:Posun)", 0x1F, 2
					));
			
			// SCR_32 keeps getParameter_2B_4B_Pckt in both tables; SCR_31 is the only screen that
			// changes.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_32 (Převzato povolení:Posun)", 0x20, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_41 (Údaje pro odhlášku)", 0x6029, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_42 (Nesprávně zadané číslo dopravny)", 0x2A, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_43 (Údaje pro odhláŠku)", 0x2B, 2
					));

			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_44 (Odoslat odhlášku? Vlak vjel celý!)", 0x2C, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_45 (Odoslat odhlášku? Konec povol. jízdy)", 0x2D, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_47 (Není odpověď centrály)", 0x2F, 2
					));
			
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_51 (Spuštěno nouzové brzdění)", 0x33, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_54 (Po ukončení posunu nahlaste volnost dispečerovi)", 0x36, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_55 (Způsob ukončení posunu?)", 0x37, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_56 (Počet kolejí v dopravně?)", 0x38, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_57 (Stojím na doprav. nebo manip. koleji?)", 0x39, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_58 (Stojím na doprav. koleji?)", 0x603A, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_60 (Kontrola údajů po ukončení posunnu)", 0x3C, 2
					));
			
			// SCR_61 has the 11-byte layout, shared with SCR_120 further down.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2x4B_2B_Pckt(),
						"SCR_61 (Potvrzení dat po ukončení posunu)", 0x3D, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_62 (Není odpověď centrály na ukončení posunu)", 0x3E, 2
					));
			
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_65 (Zkrácení povolení: Doručeno nové povolení)", 0x41, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_66 (Potvrdit zkrácené povolení?)", 0x42, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_67 (Rušení povolení)", 0x43, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_68 (Rušení povolení:Potvrdit zrušení)", 0x44, 2
					));
			
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_71 (Potvrzení volby přechodu do módu JS)", 0x47, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_72 (Jízda v módu JS)", 0x48, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_75 (Potvrzení odchodu z módu JS)", 0x4B, 2
					));
			
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_81 (Potvrzení volby ukončení pohybu vlaku)", 0x51, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_84 (Příjem povelu stop. Nouzové brždění.)", 0x54, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_85 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x55, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_86 (Příjem povelu stop. Potvrdit zastavení a uzamčení klíčů.)", 0x56, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_91 (Odhlásit vlak z řízené oblasti?)", 0x5B, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_94 (Úspěšné odhlásení z řízené oblasti.)", 0x5E, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_96 (Vypnutí zařízení nebo opětovné přihlášení.)", 0x60, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_97 (Vypněte zařízení.)", 0x61, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_98 (Přepněte přepínač RBV do polohy zapnuto.)", 0x62, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_103 (Zvolte funkci až po zastavení hnacího vozidla.)", 0x67, 2
					));
			
			// SCR_104 to SCR_108 share the 7-byte 2 + 4 layout.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_104 (Nové povolení:Vjezd s obsluhou výhybek.)", 0x68, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_105 (Údaje pro odhlášku VV.)", 0x6069, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_106 (Kontrola údajů pro odhlášku VV.)", 0x6A, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_107 (Převzato povolení:Vjezd s obsluhou výhybek.)", 0x6B, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
						"SCR_108 (Odeslat odhlášku?)", 0x6C, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2x4B_2B_Pckt(),
						"SCR_120 (Potvrzuji ukončení posunu)", 0x78, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079, 2
					));
			
			// SCR_123 is 11 bytes with parameters in 4 + 2 + 4 order.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4B_2B_4B_Pckt(),
						"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)", 0x607B, 2
					));
			
			// SCR_125 uses 2-4-4-2 and SCR_126 below uses 4-2-4-2; both are 13 bytes.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_2_4_4_2_Pckt(),
						"SCR_125 (Potvrzení údajů pro ukončení posunu)", 0x7D, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4_2_4_2_Pckt(),
						"SCR_126 (Potvrzení odeslání údajů pro ukončení posunu)", 0x7E, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_127 (Údaje pro ukončení posunu)", 0x7F, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_128 (Potvrzuji ukončení posunu)", 0x80, 2
					));
			
			// SCR_129 and SCR_130 use the 4 + 2 order.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4B_2B_Pckt(),
						"SCR_129 (Údaje pro ukončení posunu)", 0x81, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameter_4B_2B_Pckt(),
						"SCR_130 (Potvrzení odeslání údajů pro ukončení posunu)", 0x82, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_134 (Nesprávně zadané číslo koleje)", 0x86, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_140 (Převzato povolení:Odjezd s obsluhou výhybek)", 0x8C, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_141 (Potvrzuji přestavení výhybek do základní polohy)", 0x8D, 2
					));
	
			
			// Chyby
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_200 (Porucha systému spuštěno nouzové brzdění)", 0xA0C8, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(1),
						"SCR_201 (Vnitřní chyba)", 0xA0C9, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_202 (Vnitřní chyba. Kód chyby.)", 0xA0CA, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_203 (Vnitřní chyba. Kód chyby.)", 0xA0CB, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_204 (Chyba radiobloku. Kód chyby.)", 0xA0CC, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(4),
						"SCR_205 (Nesoulad přijatých dat. Kód chyby.)", 0xA0CD, 2
					));
			
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getParameterIterator_Pckt(2),
						"SCR_206 (Zastavení činnosti. Kód chyby.)", 0xA0CE, 2
					));
		
			// The selector is TD1's only item.
			pd.getItemList().add(is);
		
			
		return pd;
			
	}

	/**
	 * The TD2 body is a selector keyed by a 1-byte list number, with no header packet and no enum.
	 * The value 7 picks getTD2_List7 and 8 picks getTD2_List8; other values have no sub-packet in
	 * this table.
	 */
	private static JDBririVik get_TD2() {
			
			JDBririVik pd = new JDBririVik("TD2");
			
			// Two-argument form with no enum name, so the 1-byte list number is matched against
			// the bare ids 7 and 8 below.
			JDPacketItemSelectorById is = new JDPacketItemSelectorById(
									"Číslo přenášeného seznamu",
									1);
				
			is.setTxtPropName(new JDTextProp(true));
				
			
			// Subpackets
					
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getTD2_List7(),
						"Zoznam7", 7, 1
					));
			
			// "Zoznam8" is also the name getTD2_List8 gives its packet, just as "Zoznam7" is for
			// list 7.
			is.getSubList().add(
					new JDPacketItemSubPacketById(
						JDRbvjPacketGen4.getTD2_List8(),
						"Zoznam8", 8, 1
					));
			
			pd.getItemList().add(is);
			return pd;
	}
	
	/**
	 * List 7: a 1-byte BCD "ČástiNzM" (two decimal digits, 0–99), then repeated items. Each item
	 * is a 2-byte plus a 4-byte number, 6 bytes, so 3 items take 18 bytes. The footer holds a
	 * 1-byte "Počet položek" and a 1-byte "CRC".
	 */
	private static JDBririVik getTD2_List7() {
		
		JDBririVik pd = new JDBririVik("Zoznam7");
		
		// The 1-byte BCD field comes ahead of the iterator; a byte 0x25, for example, reads as 25.
		JDPacketItemNumber jdpcktInum = new JDPacketItemNumber("ČástiNzM",
				1, new JDTextProp("GREEN"), true, false);
		// The call changes the object jdpcktInum already refers to, so placing it before or after
		// the add below gives the same result.
		jdpcktInum.setBcdCode(true);
		
		pd.getItemList().add(
				jdpcktInum);
		
		// Footer and item packets are both named "Data"; they are separate objects that the
		// iterator receives in different roles.
		JDBririVik pdFooter = new JDBririVik("Data");
		
		// "Počet položek" is 1 byte, so it can hold 0 to 255.
		pdFooter.getItemList().add(
				new JDPacketItemNumber(
						true, "Počet položek", 1));
		
		// The footer's "CRC" is 1 byte here, against the 2-byte "CRC" field in TD11's trailer.
		pdFooter.getItemList().add(
				new JDPacketItemNumber(true, "CRC", 1));
		
		
		JDBririVik pdItem = new JDBririVik("Data");
		
		pdItem.getItemList().add(new JDPacketItemNumber(
				false,
				"p. číslo",
				2, true));
		
		pdItem.getItemList().add(new JDPacketItemNumber(
				false,
				"přihlaš. údaje",
				4, true));
		
		
		// Only the TD2 lists pass a footer packet to JDPacketItemIterator. The other iterators
		// take just the repeated packet, a name argument and 1.
		pd.getItemList().add(
				new JDPacketItemIterator(
						pdItem,
						pdFooter,
						"Položka",
						1));
		return pd;
	}
	
	/**
	 * Same frame as getTD2_List7, with the same BCD "ČástiNzM" byte and the same footer. Only the
	 * item differs: a 2-byte "l. úsek" number and a "Název lok. úsek" string of width 16.
	 */
	private static JDBririVik getTD2_List8() {
		
		JDBririVik pd = new JDBririVik("Zoznam8");
		
		JDPacketItemNumber jdpcktInum = new JDPacketItemNumber("ČástiNzM",
				1, new JDTextProp("GREEN"), true, false);
		jdpcktInum.setBcdCode(true);
		
		pd.getItemList().add(
				jdpcktInum);
		
		JDBririVik pdFooter = new JDBririVik("Data");
		
		pdFooter.getItemList().add(
				new JDPacketItemNumber(
						true, "Počet položek", 1));
		
		pdFooter.getItemList().add(
				new JDPacketItemNumber(true, "CRC", 1));
		
		
		JDBririVik pdItem = new JDBririVik("Data");
		
		// "l. úsek" takes the place of list 7's "p. číslo"; both are 2 bytes and use the same
		// constructor flags.
		pdItem.getItemList().add(new JDPacketItemNumber(
				false,
				"l. úsek",
				2, true));
		
		pdItem.getItemList().add(new JDPacketItemString(
				"Název lok. úsek",
				16));
		
		// The iterator has the same form and the same "Položka" name as in list 7, with its own
		// footer object.
		pd.getItemList().add(
				new JDPacketItemIterator(
						pdItem,
						pdFooter,
						"Položka",
						1));
		return pd;
	}
	
	/**
	 * A subset of the TD1 table: ten screens, each with exactly the layout get_TD1 gives the same
	 * id. Layout changes belong in both methods.
	 */
	private static JDBririVik get_TD3() {
		
		JDBririVik pd = new JDBririVik("TD3");
		
			
		// The 5-byte header and selector setup are the same as in get_TD1.
		JDPacketItemSelectorById is = new JDPacketItemSelectorById(
				getScreenHeaderPckt(),
				"ScreenType",
				"",
				2, false);
		
		is.setTxtPropName(new JDTextProp(true));
			
		
		// The ten ids are every 0x60xx id of "ScreenType" (ST_7, ST_8 and seven SCR screens) plus
		// SCR_4, whose plain id 0x04 is the one exception.
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameterIterator_Pckt(1),
					"ST_7 (Úvodní test)", 0x60FA, 2
				));
		
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameterIterator_Pckt(1),
					"ST_8 (Úvodní test)", 0x60F1, 2
				));
		
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameterIterator_Pckt(4),
					"SCR_3 (Údaje pro prihlášení)", 0x6003, 2
				));
		
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameterIterator_Pckt(1),
					"SCR_4 (Čekání na odpověď centrály)", 0x04, 2
				));
		
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameterIterator_Pckt(4),
					"SCR_41 (Údaje pro odhlášku)", 0x6029, 2
				));
		
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameterIterator_Pckt(4),
					"SCR_58 (Stojím na doprav. koleji?)", 0x603A, 2
				));
		
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameterIterator_Pckt(4),
					"SCR_59 (Zadávání volnosti dopr. kolejí po ukončení posunnu)", 0x603B, 2
				));
		
		// SCR_105 keeps the 7-byte 2 + 4 layout it has in TD1.
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameter_2B_4B_Pckt(),
					"SCR_105 (Údaje pro odhlášku VV.)", 0x6069, 2
				));
		
		
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameterIterator_Pckt(4),
					"SCR_121 (Zadání údaje pro ukončení posunu - číslo dopravní koleje)", 0x6079, 2
				));
		
		// SCR_123 keeps its 11-byte 4 + 2 + 4 layout.
		is.getSubList().add(
				new JDPacketItemSubPacketById(
					JDRbvjPacketGen4.getParameter_4B_2B_4B_Pckt(),
					"SCR_123 (Zadání údaje pro ukončení posunu - číslo další dopravní koleje)", 0x607B, 2
				));
		
		pd.getItemList().add(is);
		
		return pd;
		
	}
	
	/**
	 * A single 2-byte "Cislo servisniho kodu" number makes up the whole TD5 body.
	 */
	private static JDBririVik get_TD5() {
		
		JDBririVik pd = new JDBririVik("TD5");
		// A 2-byte number gives 65536 possible values.
		pd.getItemList().add(new JDPacketItemNumber(true, "Cislo servisniho kodu", 2, new JDTextProp("BLACK")));
				
		return pd;
	}
	
	/**
	 * A single 1-byte "Data" number makes up the whole TD6 body.
	 */
	private static JDBririVik get_TD6() {
		
		JDBririVik pd = new JDBririVik("TD6");
		pd.getItemList().add(new JDPacketItemNumber(true, "Data", 1, new JDTextProp("BLACK")));
				
		return pd;
	}
	
	/**
	 * One 1-byte value from "Service_C8": 1 "Chyba CRC" or 2 "Timeout".
	 */
	private static JDBririVik get_Service() {
		
		JDBririVik pd = new JDBririVik("Service");
		// The enum name comes first and "Service" is the item's label; 1 byte is enough for the
		// values 1 and 2.
		pd.getItemList().add(new JDPacketItemEnum("Service_C8", "Service", 1, new JDTextProp("BLACK")));
				
		return pd;
	}
	
	/**
	 * Builds the layout most screens use: a repeating parameter of plength bytes in BCD. Each BCD
	 * byte carries two decimal digits, so plength 1 holds 0–99, 2 holds 0–9999 and 4 holds up to
	 * eight digits. Callers pass only 1, 2 or 4.
	 */
	private static JDBririVik getParameterIterator_Pckt(int plength) {
	
		// Every call builds new objects, so no two selector entries share a parameter packet.
		JDBririVik pdRt = new JDBririVik("Parametry");
		// plength sets the width of every repetition, so all parameters of one screen share a
		// single width.
		JDPacketItemNumber jdpcktInum = new JDPacketItemNumber("Parameter",
				plength, new JDTextProp("GREEN"), true, false);
		// In BCD the byte 0x12 stands for the decimal digits 12, not for 18.
		jdpcktInum.setBcdCode(true);
		pdRt.getItemList().add(
				jdpcktInum);
		
		
		// The iterator repeats the "Parametry" packet built above. pdRt is then reused for the
		// wrapper, so that packet is reachable only through ii.
		JDPacketItemIterator ii = new JDPacketItemIterator(pdRt, "", 1);
		
		// Wrap the iterator in an unnamed packet
		pdRt = new JDBririVik(null);
		// The wrapper holds only the iterator, so the returned packet has exactly one item.
		pdRt.getItemList().add(ii);
		return pdRt;
	}
	
	/**
	 * Fixed layout, not repeating. A 1-byte "Iterator" field is followed by 2 + 2 + 4 bytes of
	 * parameters, 9 bytes in all. Unlike getParameterIterator_Pckt, no field here is BCD-coded.
	 * The method name spells out the parameter widths, so keep it in step when they change.
	 */
	private static JDBririVik getParameter2x2B_4B_Pckt() {
	
		// All the fixed layouts name their packet "Parametry", the same name as the inner packet
		// of getParameterIterator_Pckt.
		JDBririVik pdRt = new JDBririVik("Parametry");
		// "Iterator" is a 1-byte field of this fixed packet, coloured RED unlike the GREEN
		// parameters; no iterator object repeats anything here.
		pdRt.getItemList().add(new JDPacketItemNumber("Iterator",
				1, new JDTextProp("RED"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter1",
				2, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter2",
				2, new JDTextProp("GREEN"), true, false));
		
		// Parameter3's 4 bytes come last, which is why "4B" ends the method name.
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter3",
				4, new JDTextProp("GREEN"), true, false));
		return pdRt;
	}
	
	
	/**
	 * 1-byte "Iterator" field, then 2 + 4 bytes: 7 bytes in all. getParameter_4_SCR_31_Pckt has
	 * the same widths with named fields.
	 */
	private static JDBririVik getParameter_2B_4B_Pckt() {
		
		JDBririVik pdRt = new JDBririVik("Parametry");
		pdRt.getItemList().add(new JDPacketItemNumber("Iterator",
				1, new JDTextProp("RED"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter1",
				2, new JDTextProp("GREEN"), true, false));
		
		// "Parameter2" is the 4-byte field here, while in getParameter_4B_2B_Pckt "Parameter1" is,
		// so the field names alone don't reveal widths.
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter2",
				4, new JDTextProp("GREEN"), true, false));
		
		return pdRt;
	}
	
	/**
	 * Same 1 + 2 + 4 = 7-byte layout as getParameter_2B_4B_Pckt, with the fields labelled
	 * "Dopravňa" and "Čas [hh:mm]". Only get_TD1 uses it, for SCR_31.
	 */
	private static JDBririVik getParameter_4_SCR_31_Pckt() {
		
		JDBririVik pdRt = new JDBririVik("Parametry");
		pdRt.getItemList().add(new JDPacketItemNumber("Iterator",
				1, new JDTextProp("RED"), true, false));
		
		// "Dopravňa" sits where getParameter_2B_4B_Pckt has "Parameter1", with the same 2-byte
		// width.
		pdRt.getItemList().add(new JDPacketItemNumber("Dopravňa",
				2, new JDTextProp("GREEN"), true, false));
		
		// The label names hours and minutes, but the field is a single 4-byte number like
		// "Parameter2" in getParameter_2B_4B_Pckt; nothing here splits it into parts.
		pdRt.getItemList().add(new JDPacketItemNumber("Čas [hh:mm]",
				4, new JDTextProp("GREEN"), true, false));
	
		return pdRt;
	}
	
	
	/**
	 * 1 + 4 + 2 = 7 bytes. This is the reverse field order of getParameter_2B_4B_Pckt, so the two
	 * are not interchangeable despite equal size.
	 */
	private static JDBririVik getParameter_4B_2B_Pckt() {
		
		JDBririVik pdRt = new JDBririVik("Parametry");
		pdRt.getItemList().add(new JDPacketItemNumber("Iterator",
				1, new JDTextProp("RED"), true, false));
		
		// Parameter1 takes the 4 bytes directly after "Iterator".
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter1",
				4, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter2",
				2, new JDTextProp("GREEN"), true, false));
		return pdRt;
	}
	
	/**
	 * 1 + 4 + 2 + 2 = 9 bytes; same total as getParameter2x2B_4B_Pckt, with the 4-byte field
	 * first.
	 */
	private static JDBririVik getParameter_4B_2x2B_Pckt() {
		
		JDBririVik pdRt = new JDBririVik("Parametry");
		pdRt.getItemList().add(new JDPacketItemNumber("Iterator",
				1, new JDTextProp("RED"), true, false));
		
		// The 4-byte field leads here, followed by two 2-byte fields.
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter1",
				4, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter2",
				2, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter3",
				2, new JDTextProp("GREEN"), true, false));
		return pdRt;
	}
	
	/**
	 * 1 + 4 + 4 + 2 = 11 bytes.
	 */
	private static JDBririVik getParameter_2x4B_2B_Pckt() {
		
		JDBririVik pdRt = new JDBririVik("Parametry");
		pdRt.getItemList().add(new JDPacketItemNumber("Iterator",
				1, new JDTextProp("RED"), true, false));
		
		// The two 4-byte fields back to back make this the 11-byte layout that SCR_61 and SCR_120
		// share.
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter1",
				4, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter2",
				4, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter3",
				2, new JDTextProp("GREEN"), true, false));
		
		return pdRt;
	}
	
	
	/**
	 * 1 + 4 + 2 + 4 = 11 bytes; same size as getParameter_2x4B_2B_Pckt but a different field
	 * order.
	 */
	private static JDBririVik getParameter_4B_2B_4B_Pckt() {
		
		JDBririVik pdRt = new JDBririVik("Parametry");
		pdRt.getItemList().add(new JDPacketItemNumber("Iterator",
				1, new JDTextProp("RED"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter1",
				4, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter2",
				2, new JDTextProp("GREEN"), true, false));
		
		// Parameter3 is the second 4-byte field, after the 2-byte Parameter2.
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter3",
				4, new JDTextProp("GREEN"), true, false));
		return pdRt;
	}
	
	/**
	 * The name lists only the parameter widths. With the leading 1-byte "Iterator" field the total
	 * is 1 + 2 + 4 + 4 + 2 = 13 bytes.
	 */
	private static JDBririVik getParameter_2_4_4_2_Pckt() {
		
		JDBririVik pdRt = new JDBririVik("Parametry");
		pdRt.getItemList().add(new JDPacketItemNumber("Iterator",
				1, new JDTextProp("RED"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter1",
				2, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter2",
				4, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter3",
				4, new JDTextProp("GREEN"), true, false));
		
		// Parameter4 ends both 13-byte layouts with 2 bytes; the two layouts differ only in
		// whether the 2-byte field or the first 4-byte field comes first.
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter4",
				2, new JDTextProp("GREEN"), true, false));
		
		return pdRt;
	}
	
	/**
	 * 1 + 4 + 2 + 4 + 2 = 13 bytes. SCR_126 uses this order, while SCR_125 uses the 2-4-4-2 order
	 * of getParameter_2_4_4_2_Pckt.
	 */
	private static JDBririVik getParameter_4_2_4_2_Pckt() {
		
		JDBririVik pdRt = new JDBririVik("Parametry");
		pdRt.getItemList().add(new JDPacketItemNumber("Iterator",
				1, new JDTextProp("RED"), true, false));
		
		// Here the 4-byte field comes first, which is the order SCR_126 relies on.
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter1",
				4, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter2",
				2, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter3",
				4, new JDTextProp("GREEN"), true, false));
		
		pdRt.getItemList().add(new JDPacketItemNumber("Parameter4",
				2, new JDTextProp("GREEN"), true, false));
		
		return pdRt;
	}
	
}
