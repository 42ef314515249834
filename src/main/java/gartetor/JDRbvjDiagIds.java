/*
 * Builds in-memory definitions for decoding a diagnostic event packet and for naming its coded
 * values. getDiagEventPacket returns a packet with one item: a selector that maps each event id (1
 * to 17, with no 5) to a sub-packet built by one of the private factories. Each sub-packet holds
 * either one enum item or one number item. An enum item names its table by a string equal to the
 * name of an enum type that one of the public enum factories returns. Every call allocates new
 * objects, and no static state is kept, so callers can change a result without touching later
 * calls.
 */
package gartetor;

import bririvik.JDBririVik;
import bririvik.JDPacketEnumType;
import bririvik.JDPacketEnumValType;
import bririvik.JDPacketItemEnum;
import bririvik.JDPacketItemNumber;
import bririvik.JDPacketItemSelectorById;
import bririvik.JDPacketItemSubPacketById;
import bririvik.JDTextProp;

/**
 * Definice identifikaci paketu v datovem streamu z RBVJ.
 */
public class JDRbvjDiagIds {
	/**
	 * Returns a new enum type named DiagEventType whose number-to-name pairs are the same as the
	 * ids and labels registered on the selector in getDiagEventPacket. For example, TIMEOUT is 9
	 * in both places. Adding an event type means adding it here and there with the same number, or
	 * a decoded id will have a name but no layout, or the reverse.
	 */
	public static JDPacketEnumType getDiagTypesEnum() {
		JDPacketEnumType e = new JDPacketEnumType("DiagEventType");
		e.getValues().add(new JDPacketEnumValType("SYSTEM", 1));
		e.getValues().add(new JDPacketEnumValType("VYROBNI_CISLO_BEZOJE", 2));
		e.getValues().add(new JDPacketEnumValType("HW", 3));
		e.getValues().add(new JDPacketEnumValType("PRIJEM_DATAGRAMU_OD_BEJADU", 4));
		// 5 = neni
		e.getValues().add(new JDPacketEnumValType("PRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU", 6));
		e.getValues().add(new JDPacketEnumValType("VYKRESLENI_OBRAZOVEK", 7));
		e.getValues().add(new JDPacketEnumValType("KOMUNIKACE_S_KLAVESNICI", 8));
		e.getValues().add(new JDPacketEnumValType("TIMEOUT", 9));
		e.getValues().add(new JDPacketEnumValType("ERROR_MULTIPLEX_AKT_PULPERIODA", 10));
		e.getValues().add(new JDPacketEnumValType("ERROR_MULTIPLEX_NEAKT_PULPERIODA", 11));
		e.getValues().add(new JDPacketEnumValType("DOBA_ZABLOKOVANI_OSC", 12));
		e.getValues().add(new JDPacketEnumValType("TIMEOUT_DOBY_PULPERIODY", 13));
		e.getValues().add(new JDPacketEnumValType("ZAC_CEKANI_AKT_PULPERIODA", 14));
		e.getValues().add(new JDPacketEnumValType("ZAC_CEKANI_NEAKT_PULPERIODA", 15));
		e.getValues().add(new JDPacketEnumValType("CAS_OD_SB_AKT_PULPERIODA", 16));
		e.getValues().add(new JDPacketEnumValType("CAS_OD_SB_NEAKT_PULPERIODA", 17));
		return e;
	}

	/**
	 * Assembles the top-level event packet. Each call to a private factory below builds a fresh
	 * sub-packet, so the result shares no objects with earlier results.
	 */
	public static JDBririVik getDiagEventPacket() {
		JDBririVik pkt = new JDBririVik("DIAG_EVENT");
		
		// The selector's first name equals the name of the enum type from getDiagTypesEnum, so it
		// is the string that ties the selector to that table.
		JDPacketItemSelectorById sel = new JDPacketItemSelectorById("DiagEventType", "DiagEvent", 1);
		sel.setTxtPropName(new JDTextProp(true));
		// Each entry pairs a sub-packet layout with the numeric id that selects it and a label.
		// The label can differ from the sub-packet's own name, as with HW and the TIMEOUT or DATA
		// packets further down.
		sel.getSubList().add(new JDPacketItemSubPacketById(get_SYSTEM(), 1, "SYSTEM", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_VYROBNI_CISLO_BEZOJE(), 2, "VYROBNI_CISLO_BEZOJE", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_HW(), 3, "HW", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_PRIJEM_DATAGRAMU_OD_BEJADU(), 4, "PRIJEM_DATAGRAMU_OD_BEJADU", 1));
		// 5 = neni
		sel.getSubList().add(new JDPacketItemSubPacketById(get_PRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU(), 6, "PRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_VYKRESLENI_OBRAZOVEK(), 7, "VYKRESLENI_OBRAZOVEK", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_KOMUNIKACE_S_KLAVESNICI(), 8, "KOMUNIKACE_S_KLAVESNICI", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_TIMEOUT(), 9, "TIMEOUT", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_ERROR_MULTIPLEX_AKT_PULPERIODA(), 10, "ERROR_MULTIPLEX_AKT_PULPERIODA", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_ERROR_MULTIPLEX_NEAKT_PULPERIODA(), 11, "ERROR_MULTIPLEX_NEAKT_PULPERIODA", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_DOBA_ZABLOKOVANI_OSC(), 12, "DOBA_ZABLOKOVANI_OSC", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_TIMEOUT_DOBY_PULPERIODY(), 13, "TIMEOUT_DOBY_PULPERIODY", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_ZAC_CEKANI_AKT_PULPERIODA(), 14, "ZAC_CEKANI_AKT_PULPERIODA", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_ZAC_CEKANI_NEAKT_PULPERIODA(), 15, "ZAC_CEKANI_NEAKT_PULPERIODA", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_CAS_OD_SB_AKT_PULPERIODA(), 16, "CAS_OD_SB_AKT_PULPERIODA", 1));
		sel.getSubList().add(new JDPacketItemSubPacketById(get_CAS_OD_SB_NEAKT_PULPERIODA(), 17, "CAS_OD_SB_NEAKT_PULPERIODA", 1));
		// The selector is the only item, so the whole content of the event packet depends on which
		// id is read.
		pkt.getItemList().add(sel);
		return pkt;
	}

	//SYSTEM
	public static JDPacketEnumType getDiagSystemTypesEnum() {
		// Its name SYSTEM is the string the enum item in get_SYSTEM uses. Renaming one without the
		// other breaks that pairing.
		JDPacketEnumType e = new JDPacketEnumType("SYSTEM");
		e.getValues().add(new JDPacketEnumValType("SYSTEM_START", 1));
		e.getValues().add(new JDPacketEnumValType("PREKROCEN_POCET_ZAPISOVANYCH_DIAGNOSTICKYCH_UDALOSTI", 2));
		return e;
	}

	/**
	 * Sub-packet for event id 1: a single enum item that refers to the SYSTEM table by name and
	 * carries a BLUE text property.
	 */
	private static JDBririVik get_SYSTEM() {
		JDBririVik pkt = new JDBririVik("SYSTEM");
		pkt.getItemList().add(new JDPacketItemEnum("SYSTEM", "SYSTEM", 1, new JDTextProp("BLUE")));
		return pkt;
	}
	//SYSTEM

	//VYROBNI_CISLO_BEZOJE
	private static JDBririVik get_VYROBNI_CISLO_BEZOJE() {
		JDBririVik pkt = new JDBririVik("VYROBNI_CISLO_BEZOJE");
		// A single number item is the whole payload for event id 2. Its last argument is true, as
		// in the HW and TIMEOUT sub-packets, while the number items for ids 10 to 17 pass false.
		pkt.getItemList().add(new JDPacketItemNumber(false, "VYROBNI_CISLO_BEZOJE", 1, true));
		return pkt;
	}
	//VYROBNI_CISLO_BEZOJE

	//HW
	private static JDBririVik get_HW() {
		// Pozor na zavadejici nazev
		JDBririVik pkt = new JDBririVik("VADNA_RAM");
		// The packet and field are named VADNA_RAM and VADNA_RAM_DISPLEJE, but the selector
		// registers this layout under the label HW and id 3. Searches by either name find only one
		// side.
		pkt.getItemList().add(new JDPacketItemNumber(false, "VADNA_RAM_DISPLEJE", 1, true));
		return pkt;
	}
	//HW

	//PRIJEM_DATAGRAMU_OD_BEJADU
	public static JDPacketEnumType getPRIJEM_DATAGRAMU_OD_BEJADU_Enum() {
		// Sparse table with only 3, 6 and 7. A decoded value outside these has no name here.
		JDPacketEnumType e = new JDPacketEnumType("BEJAD");
		e.getValues().add(new JDPacketEnumValType("PREKROCENA POVOLENA DELKA DATAGRAMU", 3));
		e.getValues().add(new JDPacketEnumValType("PREKROCEN TIMEOUT RELACE PRIJMU DATAGRAMU", 6));
		e.getValues().add(new JDPacketEnumValType("NEDOVOLENE CISLO TYPU PRIJATEHO DATAGRAMU", 7));
		return e;
	}

	/**
	 * Sub-packet for event id 4. Its enum item refers to the BEJAD table, which
	 * getPRIJEM_DATAGRAMU_OD_BEJADU_Enum supplies.
	 */
	private static JDBririVik get_PRIJEM_DATAGRAMU_OD_BEJADU() {
		JDBririVik pkt = new JDBririVik("PRIJEM_DATAGRAMU_OD_BEJADU");
		pkt.getItemList().add(new JDPacketItemEnum("BEJAD", "BEJAD", 1, new JDTextProp("BLUE")));
		return pkt;
	}
	//PRIJEM_DATAGRAMU_OD_BEJADU

	//PRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU
	public static JDPacketEnumType getPRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU_Enum() {
		// The table covers 1 to 20 but skips 17, so a decoded 17 has no name.
		JDPacketEnumType e = new JDPacketEnumType("DYN_SEZ");
		e.getValues().add(new JDPacketEnumValType("NEZNAMY TYP  DYNAMICKEHO.SEZNAMU", 1));
		e.getValues().add(new JDPacketEnumValType("POCET POLOZEK V\u00a0DATAGRAMU MIMO ROZSAH", 2));
		e.getValues().add(new JDPacketEnumValType("POCET CASTI SEZNAMU CELKEM MIMO ROZSAH", 3));
		e.getValues().add(new JDPacketEnumValType("PRIJEM SEZNAMU NEZACINA PRVNI CASTI", 4));
		e.getValues().add(new JDPacketEnumValType("POCET POLOZEK SEZNAMU CELKEM MIMO ROZSAH", 5));
		e.getValues().add(new JDPacketEnumValType("V DALSI PRIJIMANE CASTI SEZNAMU JINY TYP SEZNAMU", 6));
		e.getValues().add(new JDPacketEnumValType("V DALSI PRIJIMANE CASTI SEZNAMU JINY POCET CASTI SEZNAMU", 7));
		e.getValues().add(new JDPacketEnumValType("V DALSI PRIJIMANE CASTI SEZNAMU JINY POCET POLOZEK SEZNAMU CELKEM", 8));
		e.getValues().add(new JDPacketEnumValType("CISLO CASTI VETSI NEZ POCET CASTI SEZNAMU CELKEM", 9));
		e.getValues().add(new JDPacketEnumValType("CISLO CASTI NENI VETSI O JEDNU A ANI SE NEROVNA PREDCHOZIMU", 10));
		e.getValues().add(new JDPacketEnumValType("PRI UKONCENI PRIJMU SEZNAMU NEBYL PRIJAT DEKLAROVANY POCET POLOZEK", 11));
		e.getValues().add(new JDPacketEnumValType("TRIDICI CISLO POLOZKY PRIHLASOVACICH UDAJI NEODPOVIDA PORADOVEMU CISLU PRIJMU POLOZKY", 12));
		e.getValues().add(new JDPacketEnumValType("TRIDICI CISLO POLOZKY SEZNAMU STANIC NEODPOVIDA CISLU LU V TABULCE LU", 13));
		e.getValues().add(new JDPacketEnumValType("VYZADAN CRC SEZNAMU, ALE ZADNY SEZNAM JESTE NEBYL VŮBEC PRIJIMAN", 14));
		e.getValues().add(new JDPacketEnumValType("NESOUHLASI VYPOCTENE CRC SEZNAMU PRIHLASOVACICH UDAJU S DEKLAROVANYM", 15));
		e.getValues().add(new JDPacketEnumValType("NESOUHLASI VYPOCTENE CRC SEZNAMU STANIC S DEKLAROVANYM", 16));
		// The numbering jumps from 16 to 18 here. Values keep the numbers given, not their
		// position in the list.
		e.getValues().add(new JDPacketEnumValType("VYZADAN CRC, ALE NEBYLY PRIJATY VSECHNY CASTI SEZNAMU STANIC", 18));
		e.getValues().add(new JDPacketEnumValType("VYZADAN CRC, ALE NEBYLY PRIJATY VSECHNY CASTI SEZNAMU PRIHLASOVACICH UDAJU", 19));
		e.getValues().add(new JDPacketEnumValType("PRERUSEN PRENOS SEZNAMU JINYM TYPEM DATAGRAMU", 20));
		return e;
	}

	private static JDBririVik get_PRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU() {
		JDBririVik pkt = new JDBririVik("PRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU");
		// Sub-packet for event id 6. Its enum item names DYN_SEZ, the same string as the table
		// name above.
		pkt.getItemList().add(new JDPacketItemEnum("DYN_SEZ", "DYN_SEZ", 1, new JDTextProp("BLUE")));
		return pkt;
	}
	//PRIJEM_A_UKLADANI_DYNAMICKEHO_SEZNAMU	

	//VYKRESLENI_OBRAZOVEK
	public static JDPacketEnumType getVYKRESLENI_OBRAZOVEK_Enum() {
		// Contiguous table from 1 to 17. Labels are free text with spaces, unlike the
		// identifier-style names in getDiagTypesEnum.
		JDPacketEnumType e = new JDPacketEnumType("VYK_OBR");
		e.getValues().add(new JDPacketEnumValType("CISLO MATRICE NESOUHLASI S TRIDICIM CISLEM OBRAZOVKY V DATAGRAMU", 1));
		e.getValues().add(new JDPacketEnumValType("NESOUHLASI POCET ZPRACOVANYCH PARAMETRU S DEKLARACI V DATAGRAMU", 2));
		e.getValues().add(new JDPacketEnumValType("PREKROCEN DOVOLENY POCET PARAMETRU V DATAGRAMU", 3));
		e.getValues().add(new JDPacketEnumValType("SOURADNICE VYPISU TEXTU X MIMO POVOLENOU HODNOTU CHYBA KODOVANI TYPU VYPISU", 4));
		e.getValues().add(new JDPacketEnumValType("NEDEFINOVANY TYP SEZNAMU PODLE TRIDICIHO CISLA 2 BYTY Z DATAGRAMU", 5));
		e.getValues().add(new JDPacketEnumValType("NEPOUZIVANY TYP VYPISU TEXTU (REZERVA)", 6));
		e.getValues().add(new JDPacketEnumValType("NEDEFINOVANY TYP VYPISU TEXTU", 7));
		e.getValues().add(new JDPacketEnumValType("NEDEFINOVANY FORMAT ZOBRAZENI CISLA 4 BYTY Z DATAGRAMU", 8));
		e.getValues().add(new JDPacketEnumValType("NEDEFINOVANY UKAZATEL POLOZKY ID SEZNAMU PARAMETRU 2B V DATAGRAMU", 9));
		e.getValues().add(new JDPacketEnumValType("NEDEFINOVANY UKAZATEL POLOZKY PRIHLASOVACICH UDAJU PARAMETR 2B V DATAGRAMU", 10));
		e.getValues().add(new JDPacketEnumValType("NEDEFINOVANY UKAZATEL POLOZKY DUVODU ODMITNUTI PARAMETR 2B V DATAGRAMU", 11));
		e.getValues().add(new JDPacketEnumValType("NEBYL JEŠTĚ PRIJAT SEZNAM PRIHLASOVACICH UDAJU", 12));
		e.getValues().add(new JDPacketEnumValType("NEBYL JESTE PRIJAT SEZNAM STANIC", 13));
		e.getValues().add(new JDPacketEnumValType("PORADOVE CISLO NAZVU STANICE JE VYSSI NEZ POSLEDNI V\u00a0PRIJATEM SEZNAMU", 14));
		e.getValues().add(new JDPacketEnumValType("PORADOVEMU CISLU NAZVU STANICE NEODPOVIDA TRIDICI CISLO V\u00a0ULOZENEM SEZNAMU", 15));
		e.getValues().add(new JDPacketEnumValType("NEBYLA JESTE VYHODNOCENA AKTUALNI TABULKA LOKALIZACNICH USEKU", 16));
		e.getValues().add(new JDPacketEnumValType("NESOUHLASI POCET ZPRACOVANYCH POLOZEK MATRICE S DEKLARACI V MATRICI", 17));
		return e;
	}

	private static JDBririVik get_VYKRESLENI_OBRAZOVEK() {
		// The packet is named VYK_OBR, while the selector registers it for id 7 under the longer
		// label VYKRESLENI_OBRAZOVEK.
		JDBririVik pkt = new JDBririVik("VYK_OBR");
		pkt.getItemList().add(new JDPacketItemEnum("VYK_OBR", "VYK_OBR", 1, new JDTextProp("BLUE")));
		return pkt;
	}
	//VYKRESLENI_OBRAZOVEK

	//KOMUNIKACE_S_KLAVESNICI
	public static JDPacketEnumType getKOMUNIKACE_S_KLAVESNICI_Enum() {
		// Only values 1 and 5 are defined. Anything else decodes without a name.
		JDPacketEnumType e = new JDPacketEnumType("KOMUNIKACE_S_KLAVESNICI");
		e.getValues().add(new JDPacketEnumValType("BLOK KLAVESNICE NEODPOVIDA NA DOTAZ O STISKNUTE KLAVESE", 1));
		e.getValues().add(new JDPacketEnumValType("ERROR PRIJMU KODU", 5));
		return e;
	}

	private static JDBririVik get_KOMUNIKACE_S_KLAVESNICI() {
		// Sub-packet for event id 8. Its packet name, item names and table name are all the same
		// string.
		JDBririVik pkt = new JDBririVik("KOMUNIKACE_S_KLAVESNICI");
		pkt.getItemList().add(new JDPacketItemEnum("KOMUNIKACE_S_KLAVESNICI", "KOMUNIKACE_S_KLAVESNICI", 1, new JDTextProp("BLUE")));
		return pkt;
	}
	//KOMUNIKACE_S_KLAVESNICI

	//TIMEOUT
	private static JDBririVik get_TIMEOUT() {
		// Sub-packet for event id 9: one number item named P. Its last argument is true, unlike
		// the otherwise identical P items for ids 10 to 12.
		JDBririVik pkt = new JDBririVik("TIMEOUT");
		pkt.getItemList().add(new JDPacketItemNumber(false, "P", 1, true));
		return pkt;
	}
	//TIMEOUT

	//ERROR_MULTIPLEX_AKT_PULPERIODA
	private static JDBririVik get_ERROR_MULTIPLEX_AKT_PULPERIODA() {
		// Pozor na zavadejici nazev
		JDBririVik pkt = new JDBririVik("TIMEOUT");
		// Registered for id 10 but named TIMEOUT, the same packet name used for id 9. Ids 10, 11
		// and 12 have identical layouts, and only the selector id tells them apart.
		pkt.getItemList().add(new JDPacketItemNumber(false, "P", 1, false));
		return pkt;
	}
	//ERROR_MULTIPLEX_AKT_PULPERIODA

	//ERROR_MULTIPLEX_NEAKT_PULPERIODA
	private static JDBririVik get_ERROR_MULTIPLEX_NEAKT_PULPERIODA() {
		// Pozor na zavadejici nazev
		JDBririVik pkt = new JDBririVik("TIMEOUT");
		// Layout for id 11, built separately from id 10 so that each selector entry owns its own
		// object.
		pkt.getItemList().add(new JDPacketItemNumber(false, "P", 1, false));
		return pkt;
	}
	//ERROR_MULTIPLEX_NEAKT_PULPERIODA

	//DOBA_ZABLOKOVANI_OSC
	private static JDBririVik get_DOBA_ZABLOKOVANI_OSC() {
		// Pozor na zavadejici nazev
		JDBririVik pkt = new JDBririVik("TIMEOUT");
		// Layout for id 12. It is the same as ids 10 and 11, including the packet name TIMEOUT.
		pkt.getItemList().add(new JDPacketItemNumber(false, "P", 1, false));
		return pkt;
	}
	//DOBA_ZABLOKOVANI_OSC

	//TIMEOUT_DOBY_PULPERIODY
	public static JDPacketEnumType getTIMEOUT_DOBY_PULPERIODY_Enum() {
		// The only table here that defines 0. Values 0 to 5 carry labels for the active
		// half-period, and 11 to 19 for the inactive one, so 6 to 10 have no name.
		JDPacketEnumType e = new JDPacketEnumType("TIMEOUT_DOBY_PULPERIODY");
		e.getValues().add(new JDPacketEnumValType("FAZE START PROGRAMU", 0));
		e.getValues().add(new JDPacketEnumValType("FAZE START AKT. PULPERIODY", 1));
		e.getValues().add(new JDPacketEnumValType("FAZE 10MS AKT. PULPERIODY", 2));
		e.getValues().add(new JDPacketEnumValType("FAZE VYPOCET CRC PROGRAMU AKT. PULPERIODY", 3));
		e.getValues().add(new JDPacketEnumValType("FAZE VYPOCET CRC DYN SEZNAMU AKT. PULPERIODY", 4));
		e.getValues().add(new JDPacketEnumValType("FAZE_DOBEHL TIMEOUT MULTIPLEXU AKT. PULPERIODY", 5));
		e.getValues().add(new JDPacketEnumValType("FAZE START NEAKT. PULPERIODY", 11));
		e.getValues().add(new JDPacketEnumValType("FAZE 10MS NEAKT. PULPERIODY", 12));
		e.getValues().add(new JDPacketEnumValType("FAZE PO PRODLEVE NEAKT. PULPERIODY", 13));
		e.getValues().add(new JDPacketEnumValType("FAZE PO TIMEOUTU NEAKT. PULPERIODY", 14));
		e.getValues().add(new JDPacketEnumValType("FAZE PO TEXTTECH NEAKT. PULPERIODY", 15));
		e.getValues().add(new JDPacketEnumValType("PO EDITACI NEAKT. PULPERIODY", 16));
		e.getValues().add(new JDPacketEnumValType("FAZE PO CRC VRAM NEAKT. PULPERIODY", 17));
		e.getValues().add(new JDPacketEnumValType("FAZE PO ZABLOK OSC NEAKT. PULPERIODY", 18));
		e.getValues().add(new JDPacketEnumValType("FAZE DOBEHL TIMEOUT MULTIPLEXU NEAKT. PULPERIODY", 19));
		return e;
	}

	/**
	 * Sub-packet for event id 13. Its enum item names TIMEOUT_DOBY_PULPERIODY, the same string as
	 * the table above.
	 */
	private static JDBririVik get_TIMEOUT_DOBY_PULPERIODY() {
		JDBririVik pkt = new JDBririVik("TIMEOUT_DOBY_PULPERIODY");
		pkt.getItemList().add(new JDPacketItemEnum("TIMEOUT_DOBY_PULPERIODY", "TIMEOUT_DOBY_PULPERIODY", 1, new JDTextProp("BLUE")));
		return pkt;
	}
	//TIMEOUT_DOBY_PULPERIODY

	//ZAC_CEKANI_AKT_PULPERIODA
	private static JDBririVik get_ZAC_CEKANI_AKT_PULPERIODA() {
		// Pozor na zavadejici nazev
		JDBririVik pkt = new JDBririVik("DATA");
		// Packet named DATA for id 14. Ids 14 to 17 all use this same one-number layout with field
		// P, so only the selector id separates them.
		pkt.getItemList().add(new JDPacketItemNumber(false, "P", 1, false));
		return pkt;
	}
	//ZAC_CEKANI_AKT_PULPERIODA

	//ZAC_CEKANI_NEAKT_PULPERIODA
	private static JDBririVik get_ZAC_CEKANI_NEAKT_PULPERIODA() {
		// Pozor na zavadejici nazev
		JDBririVik pkt = new JDBririVik("DATA");
		// Layout for id 15, the same as id 14 but built as a separate object.
		pkt.getItemList().add(new JDPacketItemNumber(false, "P", 1, false));
		return pkt;
	}
	//ZAC_CEKANI_NEAKT_PULPERIODA

	//CAS_OD_SB_AKT_PULPERIODA
	private static JDBririVik get_CAS_OD_SB_AKT_PULPERIODA() {
		// Pozor na zavadejici nazev
		JDBririVik pkt = new JDBririVik("DATA");
		// Layout for id 16, again the DATA packet with a single P field whose last argument is
		// false.
		pkt.getItemList().add(new JDPacketItemNumber(false, "P", 1, false));
		return pkt;
	}
	//CAS_OD_SB_AKT_PULPERIODA

	//CAS_OD_SB_NEAKT_PULPERIODA
	private static JDBririVik get_CAS_OD_SB_NEAKT_PULPERIODA() {
		// Pozor na zavadejici nazev
		JDBririVik pkt = new JDBririVik("DATA");
		// Layout for id 17, the last selector entry and the last of the four identical DATA
		// packets.
		pkt.getItemList().add(new JDPacketItemNumber(false, "P", 1, false));
		return pkt;
	}
	//CAS_OD_SB_NEAKT_PULPERIODA

}
