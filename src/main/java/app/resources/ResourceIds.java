/*
 * Holds fixed tables of int ids as public static arrays, plus int fields that each give a position
 * inside one of those arrays, so an entry can be picked by field name instead of a bare number.
 * The class runs no logic of its own: static initialization builds every array and sets every
 * position field, and reads then index an array with its matching position field. The class is
 * abstract and every member is static, so it is reached through the class name and is not
 * instantiated directly. Both kinds of field are public, static and not final, so any code can
 * reassign them or write into an array, and every later reader sees that change. A position field
 * stays right only while its array keeps its current order and length.
 */
package app.resources;

/**
 * Attribute id arrays; each *_INDEX_n constant is a position in the array whose name it extends.
 */
public abstract class ResourceIds {
    /**
     * The position fields are plain static ints, not final constants, so Java does not inline them
     * into the code that reads them. Each lookup reads the field's current value at run time, and
     * none of them can be a case label in a switch. Example:
     * ATTRS_7F040055_22[ATTRS_7F040055_22_INDEX_6] reads element 6 of that 22-entry array, which
     * is 2130968677.
     */
    public static int ATTRS_7F040055_22_INDEX_6 = 6;
    /**
     * ATTRS_1010034_42 has 42 entries, so its valid positions run from 0 to 41. This field is 1
     * and selects 16842901. Among the fields for that array, none names position 2 or position 38.
     */
    public static int ATTRS_1010034_42_INDEX_1 = 1;
    /**
     * Of the 22 entries in ATTRS_10100D4_22, fields cover positions 0 to 16 and 19 to 21, and none
     * names 17 or 18. This one is 3 and selects 16843193.
     */
    public static int ATTRS_10100D4_22_INDEX_3 = 3;
    /**
     * ATTRS_1010107_11 has 11 entries, so INDEX_10 is its last valid position. This field, 9,
     * selects 2130969074. Fields exist for positions 0 to 4 and 6 to 10, and none names position
     * 5.
     */
    public static int ATTRS_1010107_11_INDEX_9 = 9;
    /**
     * Every one of the 14 positions in ATTRS_7F04005D_14 has a field, with INDEX_0 to INDEX_9
     * declared far below. Tracing this one: position 10 of that array holds 2130969248.
     */
    public static int ATTRS_7F04005D_14_INDEX_10 = 10;
    /**
     * The fields for ATTRS_101000E_72 are scattered through the class, but their values match
     * their names. They cover positions 0 to 59 and 62 to 71 of its 72 entries. This one selects
     * 2130969545. Positions 60 and 61 hold 2130969626 and 2130969634 and have no field.
     */
    public static int ATTRS_101000E_72_INDEX_51 = 51;
    public static int ATTRS_7F040055_22_INDEX_7 = 7;
    public static int ATTRS_1010034_42_INDEX_3 = 3;
    public static int ATTRS_10100D4_22_INDEX_4 = 4;
    public static int ATTRS_1010107_11_INDEX_10 = 10;
    public static int ATTRS_7F04005D_14_INDEX_11 = 11;
    /**
     * With no initializer, Java gives a static int field the default value 0, so this field
     * selects the first entry, 16842766. Every INDEX_0 field in this class is declared bare in the
     * same way and reads as 0.
     */
    public static int ATTRS_101000E_72_INDEX_0;
    /**
     * Example trace: ATTRS_101000E_72[52] is 2130969546, the fourth value in a run from 2130969543
     * to 2130969547 that fills positions 49 to 53.
     */
    public static int ATTRS_101000E_72_INDEX_52 = 52;
    public static int ATTRS_7F040055_22_INDEX_8 = 8;
    public static int ATTRS_1010034_42_INDEX_4 = 4;
    public static int ATTRS_10100D4_22_INDEX_5 = 5;
    public static int ATTRS_7F04005D_14_INDEX_12 = 12;
    public static int ATTRS_101000E_72_INDEX_1 = 1;
    public static int ATTRS_101000E_72_INDEX_53 = 53;
    public static int ATTRS_7F040055_22_INDEX_9 = 9;
    public static int ATTRS_1010034_42_INDEX_5 = 5;
    public static int ATTRS_10100D4_22_INDEX_6 = 6;
    public static int ATTRS_7F04005D_14_INDEX_13 = 13;
    public static int ATTRS_101000E_72_INDEX_2 = 2;
    public static int ATTRS_101000E_72_INDEX_54 = 54;
    public static int ATTRS_7F040055_22_INDEX_10 = 10;
    public static int ATTRS_1010034_42_INDEX_6 = 6;
    public static int ATTRS_10100D4_22_INDEX_7 = 7;
    public static int ATTRS_101000E_72_INDEX_3 = 3;
    public static int ATTRS_101000E_72_INDEX_55 = 55;
    public static int ATTRS_7F040055_22_INDEX_11 = 11;
    public static int ATTRS_1010034_42_INDEX_7 = 7;
    public static int ATTRS_10100D4_22_INDEX_8 = 8;
    /**
     * ATTRS_7F0400A8_2 holds two entries, 2130968744 and 2130969927, and both have fields. The
     * same two values sit at positions 5 and 10 of ATTRS_1010107_11, so each array needs its own
     * position fields for them.
     */
    public static int ATTRS_7F0400A8_2_INDEX_0;
    public static int ATTRS_101000E_72_INDEX_4 = 4;
    public static int ATTRS_101000E_72_INDEX_56 = 56;
    public static int ATTRS_7F040055_22_INDEX_12 = 12;
    public static int ATTRS_1010034_42_INDEX_8 = 8;
    public static int ATTRS_10100D4_22_INDEX_9 = 9;
    public static int ATTRS_7F0400A8_2_INDEX_1 = 1;
    public static int ATTRS_101000E_72_INDEX_5 = 5;
    public static int ATTRS_101000E_72_INDEX_57 = 57;
    public static int ATTRS_7F040055_22_INDEX_13 = 13;
    public static int ATTRS_1010034_42_INDEX_9 = 9;
    public static int ATTRS_10100D4_22_INDEX_10 = 10;
    public static int ATTRS_101000E_72_INDEX_6 = 6;
    public static int ATTRS_101000E_72_INDEX_58 = 58;
    public static int ATTRS_7F040055_22_INDEX_14 = 14;
    public static int ATTRS_1010034_42_INDEX_10 = 10;
    public static int ATTRS_10100D4_22_INDEX_11 = 11;
    /**
     * ATTRS_7F04041A_2 holds 2130969626 and then 2130969634. That pair also appears side by side
     * in many larger arrays here, for example at positions 60 and 61 of ATTRS_101000E_72 and at
     * positions 17 and 18 of ATTRS_10100D4_22.
     */
    public static int ATTRS_7F04041A_2_INDEX_0;
    public static int ATTRS_101000E_72_INDEX_7 = 7;
    public static int ATTRS_101000E_72_INDEX_59 = 59;
    public static int ATTRS_7F040055_22_INDEX_15 = 15;
    public static int ATTRS_1010034_42_INDEX_11 = 11;
    public static int ATTRS_10100D4_22_INDEX_12 = 12;
    public static int ATTRS_7F04041A_2_INDEX_1 = 1;
    /**
     * The fields for ATTRS_7F040493_27 run from INDEX_0 to INDEX_26, one for each of its 27
     * entries. This bare field reads 0 and selects 2130969747.
     */
    public static int ATTRS_7F040493_27_INDEX_0;
    public static int ATTRS_101000E_72_INDEX_8 = 8;
    /**
     * Position 62 of ATTRS_101000E_72 holds 2130969705, which opens a run of seven consecutive
     * values up to 2130969711 at position 68.
     */
    public static int ATTRS_101000E_72_INDEX_62 = 62;
    public static int ATTRS_7F040055_22_INDEX_16 = 16;
    public static int ATTRS_1010034_42_INDEX_12 = 12;
    public static int ATTRS_10100D4_22_INDEX_13 = 13;
    public static int ATTRS_7F040493_27_INDEX_1 = 1;
    public static int ATTRS_101000E_72_INDEX_9 = 9;
    public static int ATTRS_101000E_72_INDEX_63 = 63;
    public static int ATTRS_7F040055_22_INDEX_17 = 17;
    public static int ATTRS_1010034_42_INDEX_13 = 13;
    /**
     * ATTRS_7F040075_2 has two entries and a field for each. Its first entry, 2130968693, is also
     * the only entry of the separate array ATTRS_7F040075_1, whose own INDEX_0 is declared further
     * down.
     */
    public static int ATTRS_7F040075_2_INDEX_0;
    public static int ATTRS_10100D4_22_INDEX_14 = 14;
    public static int ATTRS_7F040493_27_INDEX_2 = 2;
    public static int ATTRS_101000E_72_INDEX_10 = 10;
    public static int ATTRS_101000E_72_INDEX_64 = 64;
    public static int ATTRS_7F040055_22_INDEX_18 = 18;
    public static int ATTRS_1010034_42_INDEX_14 = 14;
    public static int ATTRS_7F040075_2_INDEX_1 = 1;
    public static int ATTRS_10100D4_22_INDEX_15 = 15;
    /**
     * ATTRS_10104B6_3 and ATTRS_1010034_3_7F0402FA share their last two entries, 16844159 and
     * 2130969338. Their INDEX_1 and INDEX_2 fields therefore read equal values, while their
     * INDEX_0 fields select different first entries.
     */
    public static int ATTRS_10104B6_3_INDEX_0;
    /**
     * ATTRS_7F040342_1 has one entry, 2130969410, so 0 is its only valid position. The same value
     * is entry 1 of ATTRS_7F040104_3, and that array's own INDEX_1 names it there.
     */
    public static int ATTRS_7F040342_1_INDEX_0;
    public static int ATTRS_7F040493_27_INDEX_3 = 3;
    public static int ATTRS_101000E_72_INDEX_11 = 11;
    public static int ATTRS_101000E_72_INDEX_65 = 65;
    public static int ATTRS_7F040055_22_INDEX_19 = 19;
    public static int ATTRS_1010034_42_INDEX_15 = 15;
    public static int ATTRS_10100D4_22_INDEX_16 = 16;
    public static int ATTRS_10104B6_3_INDEX_1 = 1;
    public static int ATTRS_7F040493_27_INDEX_4 = 4;
    public static int ATTRS_101000E_72_INDEX_12 = 12;
    public static int ATTRS_101000E_72_INDEX_66 = 66;
    public static int ATTRS_7F040055_22_INDEX_20 = 20;
    public static int ATTRS_1010034_42_INDEX_16 = 16;
    public static int ATTRS_10100D4_22_INDEX_19 = 19;
    public static int ATTRS_10104B6_3_INDEX_2 = 2;
    public static int ATTRS_7F040493_27_INDEX_5 = 5;
    public static int ATTRS_101000E_72_INDEX_13 = 13;
    public static int ATTRS_101000E_72_INDEX_67 = 67;
    public static int ATTRS_7F040055_22_INDEX_21 = 21;
    public static int ATTRS_1010034_42_INDEX_17 = 17;
    /**
     * ATTRS_7F040075_1 has a single entry. Reading it at this position gives 2130968693, the same
     * value that ATTRS_7F040075_2 holds at its position 0.
     */
    public static int ATTRS_7F040075_1_INDEX_0;
    public static int ATTRS_10100D4_22_INDEX_20 = 20;
    public static int ATTRS_7F040493_27_INDEX_6 = 6;
    public static int ATTRS_101000E_72_INDEX_14 = 14;
    public static int ATTRS_101000E_72_INDEX_68 = 68;
    public static int ATTRS_1010034_42_INDEX_18 = 18;
    public static int ATTRS_10100D4_22_INDEX_21 = 21;
    /**
     * Positions 0 to 2 of ATTRS_1010034_3_7F0402FA all have fields. Its first entry, 16842804, is
     * also the first entry of ATTRS_1010034_42 and ATTRS_1010034_3_7F0401E9.
     */
    public static int ATTRS_1010034_3_7F0402FA_INDEX_0;
    public static int ATTRS_7F040493_27_INDEX_7 = 7;
    public static int ATTRS_101000E_72_INDEX_15 = 15;
    public static int ATTRS_101000E_72_INDEX_69 = 69;
    public static int ATTRS_1010034_42_INDEX_19 = 19;
    public static int ATTRS_1010034_3_7F0402FA_INDEX_1 = 1;
    public static int ATTRS_7F040493_27_INDEX_8 = 8;
    public static int ATTRS_101000E_72_INDEX_16 = 16;
    public static int ATTRS_101000E_72_INDEX_70 = 70;
    public static int ATTRS_1010034_42_INDEX_20 = 20;
    /**
     * ATTRS_101000E_4 has four entries, and fields for positions 0 to 3 follow. Its last two
     * values, 2130969623 and 2130969686, also appear in ATTRS_7F0400D7_7.
     */
    public static int ATTRS_101000E_4_INDEX_0;
    public static int ATTRS_1010034_3_7F0402FA_INDEX_2 = 2;
    /**
     * ATTRS_7F04007C_1 holds only 2130968700, so this field is its only valid position.
     */
    public static int ATTRS_7F04007C_1_INDEX_0;
    public static int ATTRS_7F040493_27_INDEX_9 = 9;
    public static int ATTRS_101000E_72_INDEX_17 = 17;
    public static int ATTRS_101000E_72_INDEX_71 = 71;
    /**
     * ATTRS_1010140_3 holds 16843072, 2130968933 and 2130969226, and fields for all three
     * positions are declared here.
     */
    public static int ATTRS_1010140_3_INDEX_0;
    public static int ATTRS_1010034_42_INDEX_21 = 21;
    public static int ATTRS_101000E_4_INDEX_1 = 1;
    public static int ATTRS_7F040493_27_INDEX_10 = 10;
    public static int ATTRS_101000E_72_INDEX_18 = 18;
    public static int ATTRS_1010140_3_INDEX_1 = 1;
    public static int ATTRS_1010034_42_INDEX_22 = 22;
    /**
     * ATTRS_1010109_3 has three entries, and position fields for 0, 1 and 2 follow.
     */
    public static int ATTRS_1010109_3_INDEX_0;
    public static int ATTRS_101000E_4_INDEX_2 = 2;
    public static int ATTRS_7F040493_27_INDEX_11 = 11;
    public static int ATTRS_101000E_72_INDEX_19 = 19;
    /**
     * ATTRS_1010034_3_7F0401E9 has three entries with fields for each. Its INDEX_1 and INDEX_2
     * select the consecutive values 2130969064 and 2130969065.
     */
    public static int ATTRS_1010034_3_7F0401E9_INDEX_0;
    public static int ATTRS_1010140_3_INDEX_2 = 2;
    public static int ATTRS_1010034_42_INDEX_23 = 23;
    public static int ATTRS_1010109_3_INDEX_1 = 1;
    public static int ATTRS_101000E_4_INDEX_3 = 3;
    /**
     * All five positions of ATTRS_7F04030D_5 have fields, INDEX_0 to INDEX_4.
     */
    public static int ATTRS_7F04030D_5_INDEX_0;
    public static int ATTRS_7F040493_27_INDEX_12 = 12;
    public static int ATTRS_101000E_72_INDEX_20 = 20;
    public static int ATTRS_1010034_3_7F0401E9_INDEX_1 = 1;
    public static int ATTRS_1010034_42_INDEX_24 = 24;
    public static int ATTRS_1010109_3_INDEX_2 = 2;
    public static int ATTRS_7F04030D_5_INDEX_1 = 1;
    /**
     * ATTRS_7F040182_10 gets a field for each of its ten positions, 0 to 9.
     */
    public static int ATTRS_7F040182_10_INDEX_0;
    public static int ATTRS_7F040493_27_INDEX_13 = 13;
    public static int ATTRS_101000E_72_INDEX_21 = 21;
    public static int ATTRS_1010034_3_7F0401E9_INDEX_2 = 2;
    /**
     * Fields for ATTRS_101011F_24 cover positions 0 to 21 and 23. Position 22, which holds
     * 2130969634, has none. INDEX_23 selects the last entry, 2130969658.
     */
    public static int ATTRS_101011F_24_INDEX_0;
    public static int ATTRS_1010034_42_INDEX_25 = 25;
    /**
     * The fields for ATTRS_101020D_10 start at 1 and cover positions 1 to 4 and 6 to 9, with none
     * for 0 or 5. This one selects 2130968993.
     */
    public static int ATTRS_101020D_10_INDEX_1 = 1;
    public static int ATTRS_7F04030D_5_INDEX_2 = 2;
    public static int ATTRS_7F040182_10_INDEX_1 = 1;
    public static int ATTRS_7F040493_27_INDEX_14 = 14;
    public static int ATTRS_101000E_72_INDEX_22 = 22;
    public static int ATTRS_101011F_24_INDEX_1 = 1;
    public static int ATTRS_1010034_42_INDEX_26 = 26;
    public static int ATTRS_101020D_10_INDEX_2 = 2;
    public static int ATTRS_7F04030D_5_INDEX_3 = 3;
    public static int ATTRS_7F040182_10_INDEX_2 = 2;
    public static int ATTRS_7F040493_27_INDEX_15 = 15;
    public static int ATTRS_101000E_72_INDEX_23 = 23;
    public static int ATTRS_101011F_24_INDEX_2 = 2;
    public static int ATTRS_1010034_42_INDEX_27 = 27;
    public static int ATTRS_101020D_10_INDEX_3 = 3;
    public static int ATTRS_7F04030D_5_INDEX_4 = 4;
    public static int ATTRS_7F040182_10_INDEX_3 = 3;
    public static int ATTRS_7F040493_27_INDEX_16 = 16;
    public static int ATTRS_101000E_72_INDEX_24 = 24;
    public static int ATTRS_101011F_24_INDEX_3 = 3;
    public static int ATTRS_1010034_42_INDEX_28 = 28;
    public static int ATTRS_101020D_10_INDEX_4 = 4;
    public static int ATTRS_7F040182_10_INDEX_4 = 4;
    public static int ATTRS_7F040493_27_INDEX_17 = 17;
    public static int ATTRS_101000E_72_INDEX_25 = 25;
    public static int ATTRS_101011F_24_INDEX_4 = 4;
    public static int ATTRS_1010034_42_INDEX_29 = 29;
    public static int ATTRS_101020D_10_INDEX_6 = 6;
    public static int ATTRS_7F040182_10_INDEX_5 = 5;
    public static int ATTRS_7F040493_27_INDEX_18 = 18;
    public static int ATTRS_101000E_72_INDEX_26 = 26;
    public static int ATTRS_101011F_24_INDEX_5 = 5;
    public static int ATTRS_1010034_42_INDEX_30 = 30;
    public static int ATTRS_101020D_10_INDEX_7 = 7;
    public static int ATTRS_7F040182_10_INDEX_6 = 6;
    public static int ATTRS_7F040493_27_INDEX_19 = 19;
    public static int ATTRS_101000E_72_INDEX_27 = 27;
    public static int ATTRS_101011F_24_INDEX_6 = 6;
    public static int ATTRS_1010034_42_INDEX_31 = 31;
    public static int ATTRS_101020D_10_INDEX_8 = 8;
    public static int ATTRS_7F040182_10_INDEX_7 = 7;
    public static int ATTRS_7F040493_27_INDEX_20 = 20;
    public static int ATTRS_101000E_72_INDEX_28 = 28;
    public static int ATTRS_101011F_24_INDEX_7 = 7;
    public static int ATTRS_1010034_42_INDEX_32 = 32;
    public static int ATTRS_101020D_10_INDEX_9 = 9;
    public static int ATTRS_7F040182_10_INDEX_8 = 8;
    public static int ATTRS_7F040493_27_INDEX_21 = 21;
    public static int ATTRS_101000E_72_INDEX_29 = 29;
    public static int ATTRS_101011F_24_INDEX_8 = 8;
    public static int ATTRS_1010034_42_INDEX_33 = 33;
    public static int ATTRS_7F040182_10_INDEX_9 = 9;
    public static int ATTRS_7F040493_27_INDEX_22 = 22;
    public static int ATTRS_101000E_72_INDEX_30 = 30;
    public static int ATTRS_101011F_24_INDEX_9 = 9;
    public static int ATTRS_1010034_42_INDEX_34 = 34;
    /**
     * ATTRS_10101B7_10 has a field for each of its ten positions.
     */
    public static int ATTRS_10101B7_10_INDEX_0;
    public static int ATTRS_7F040493_27_INDEX_23 = 23;
    public static int ATTRS_101000E_72_INDEX_31 = 31;
    public static int ATTRS_101011F_24_INDEX_10 = 10;
    public static int ATTRS_1010034_42_INDEX_35 = 35;
    public static int ATTRS_10101B7_10_INDEX_1 = 1;
    public static int ATTRS_7F040493_27_INDEX_24 = 24;
    public static int ATTRS_101000E_72_INDEX_32 = 32;
    public static int ATTRS_101011F_24_INDEX_11 = 11;
    public static int ATTRS_1010034_42_INDEX_36 = 36;
    public static int ATTRS_10101B7_10_INDEX_2 = 2;
    /**
     * ATTRS_101011F_8 has fields only for positions 2 to 6, and this one selects 16843840.
     * Positions 0, 1 and 7 are unnamed.
     */
    public static int ATTRS_101011F_8_INDEX_2 = 2;
    public static int ATTRS_7F040493_27_INDEX_25 = 25;
    public static int ATTRS_101000E_72_INDEX_33 = 33;
    public static int ATTRS_101011F_24_INDEX_12 = 12;
    public static int ATTRS_1010034_42_INDEX_37 = 37;
    public static int ATTRS_10101B7_10_INDEX_3 = 3;
    public static int ATTRS_101011F_8_INDEX_3 = 3;
    public static int ATTRS_7F040493_27_INDEX_26 = 26;
    public static int ATTRS_101000E_72_INDEX_34 = 34;
    public static int ATTRS_101011F_24_INDEX_13 = 13;
    public static int ATTRS_1010034_42_INDEX_39 = 39;
    public static int ATTRS_10101B7_10_INDEX_4 = 4;
    /**
     * ATTRS_1010155_5 has five entries with fields 0 to 4. Its last value, 2130969626, reads at
     * INDEX_4.
     */
    public static int ATTRS_1010155_5_INDEX_0;
    public static int ATTRS_101011F_8_INDEX_4 = 4;
    public static int ATTRS_101000E_72_INDEX_35 = 35;
    public static int ATTRS_101011F_24_INDEX_14 = 14;
    public static int ATTRS_1010034_42_INDEX_40 = 40;
    public static int ATTRS_10101B7_10_INDEX_5 = 5;
    public static int ATTRS_1010155_5_INDEX_1 = 1;
    public static int ATTRS_101011F_8_INDEX_5 = 5;
    /**
     * Fields for ATTRS_1010095_16 cover positions 0 to 10, 12 and 14. There are none for 11, 13 or
     * 15. INDEX_12 selects 2130969146.
     */
    public static int ATTRS_1010095_16_INDEX_0;
    public static int ATTRS_101000E_72_INDEX_36 = 36;
    public static int ATTRS_101011F_24_INDEX_15 = 15;
    public static int ATTRS_1010034_42_INDEX_41 = 41;
    public static int ATTRS_10101B7_10_INDEX_6 = 6;
    public static int ATTRS_1010155_5_INDEX_2 = 2;
    public static int ATTRS_101011F_8_INDEX_6 = 6;
    public static int ATTRS_1010095_16_INDEX_1 = 1;
    public static int ATTRS_101000E_72_INDEX_37 = 37;
    public static int ATTRS_101011F_24_INDEX_16 = 16;
    public static int ATTRS_10101B7_10_INDEX_7 = 7;
    public static int ATTRS_1010155_5_INDEX_3 = 3;
    public static int ATTRS_1010095_16_INDEX_2 = 2;
    public static int ATTRS_101000E_72_INDEX_38 = 38;
    public static int ATTRS_101011F_24_INDEX_17 = 17;
    public static int ATTRS_10101B7_10_INDEX_8 = 8;
    public static int ATTRS_1010155_5_INDEX_4 = 4;
    public static int ATTRS_1010095_16_INDEX_3 = 3;
    public static int ATTRS_101000E_72_INDEX_39 = 39;
    public static int ATTRS_101011F_24_INDEX_18 = 18;
    public static int ATTRS_10101B7_10_INDEX_9 = 9;
    public static int ATTRS_1010095_16_INDEX_4 = 4;
    public static int ATTRS_101000E_72_INDEX_40 = 40;
    public static int ATTRS_101011F_24_INDEX_19 = 19;
    /**
     * ATTRS_7F040103_2 has two entries, each with a field.
     */
    public static int ATTRS_7F040103_2_INDEX_0;
    /**
     * ATTRS_1010220_6 has six entries, named by fields INDEX_0 to INDEX_5.
     */
    public static int ATTRS_1010220_6_INDEX_0;
    /**
     * Declaration order has no effect on values. This INDEX_0 belongs to ATTRS_7F04005D_14 even
     * though its INDEX_10 to INDEX_13 fields appear near the top of the class.
     */
    public static int ATTRS_7F04005D_14_INDEX_0;
    /**
     * ATTRS_101011F_10 has ten entries, with a field for each position from 0 to 9.
     */
    public static int ATTRS_101011F_10_INDEX_0;
    public static int ATTRS_1010095_16_INDEX_5 = 5;
    public static int ATTRS_101000E_72_INDEX_41 = 41;
    public static int ATTRS_101011F_24_INDEX_20 = 20;
    public static int ATTRS_7F040103_2_INDEX_1 = 1;
    public static int ATTRS_1010220_6_INDEX_1 = 1;
    public static int ATTRS_7F04005D_14_INDEX_1 = 1;
    public static int ATTRS_101011F_10_INDEX_1 = 1;
    public static int ATTRS_1010095_16_INDEX_6 = 6;
    public static int ATTRS_101000E_72_INDEX_42 = 42;
    public static int ATTRS_101011F_24_INDEX_21 = 21;
    public static int ATTRS_1010220_6_INDEX_2 = 2;
    /**
     * INDEX_0 of ATTRS_1010107_11 selects 16843015, which is also the first entry of
     * ATTRS_1010107_4.
     */
    public static int ATTRS_1010107_11_INDEX_0;
    public static int ATTRS_7F04005D_14_INDEX_2 = 2;
    public static int ATTRS_101011F_10_INDEX_2 = 2;
    public static int ATTRS_1010095_16_INDEX_7 = 7;
    public static int ATTRS_101000E_72_INDEX_43 = 43;
    public static int ATTRS_101011F_24_INDEX_23 = 23;
    /**
     * ATTRS_7F040104_3 has three entries and fields 0 to 2. Its middle entry equals the single
     * entry of ATTRS_7F040342_1.
     */
    public static int ATTRS_7F040104_3_INDEX_0;
    public static int ATTRS_1010220_6_INDEX_3 = 3;
    public static int ATTRS_1010107_11_INDEX_1 = 1;
    public static int ATTRS_7F04005D_14_INDEX_3 = 3;
    public static int ATTRS_101011F_10_INDEX_3 = 3;
    public static int ATTRS_1010095_16_INDEX_8 = 8;
    public static int ATTRS_101000E_72_INDEX_44 = 44;
    /**
     * Like every other INDEX_0 here, this field reads as the default 0 and selects 2130968661, the
     * first of 22 entries.
     */
    public static int ATTRS_7F040055_22_INDEX_0;
    public static int ATTRS_7F040104_3_INDEX_1 = 1;
    public static int ATTRS_1010220_6_INDEX_4 = 4;
    public static int ATTRS_1010107_11_INDEX_2 = 2;
    public static int ATTRS_7F04005D_14_INDEX_4 = 4;
    public static int ATTRS_101011F_10_INDEX_4 = 4;
    public static int ATTRS_1010095_16_INDEX_9 = 9;
    public static int ATTRS_101000E_72_INDEX_45 = 45;
    public static int ATTRS_7F040055_22_INDEX_1 = 1;
    public static int ATTRS_7F040104_3_INDEX_2 = 2;
    public static int ATTRS_1010220_6_INDEX_5 = 5;
    public static int ATTRS_1010107_11_INDEX_3 = 3;
    public static int ATTRS_7F04005D_14_INDEX_5 = 5;
    public static int ATTRS_101011F_10_INDEX_5 = 5;
    public static int ATTRS_1010095_16_INDEX_10 = 10;
    public static int ATTRS_101000E_72_INDEX_46 = 46;
    public static int ATTRS_7F040055_22_INDEX_2 = 2;
    public static int ATTRS_1010107_11_INDEX_4 = 4;
    public static int ATTRS_7F04005D_14_INDEX_6 = 6;
    public static int ATTRS_101011F_10_INDEX_6 = 6;
    public static int ATTRS_1010095_16_INDEX_12 = 12;
    public static int ATTRS_101000E_72_INDEX_47 = 47;
    public static int ATTRS_7F040055_22_INDEX_3 = 3;
    /**
     * ATTRS_10100D4_22 begins with 16842964, the same first value as ATTRS_10100D4_9 and
     * ATTRS_10100D4_3, so INDEX_0 reads equal values across those three arrays.
     */
    public static int ATTRS_10100D4_22_INDEX_0;
    public static int ATTRS_1010107_11_INDEX_6 = 6;
    public static int ATTRS_7F04005D_14_INDEX_7 = 7;
    public static int ATTRS_101011F_10_INDEX_7 = 7;
    public static int ATTRS_1010095_16_INDEX_14 = 14;
    public static int ATTRS_101000E_72_INDEX_48 = 48;
    public static int ATTRS_7F040055_22_INDEX_4 = 4;
    public static int ATTRS_10100D4_22_INDEX_1 = 1;
    public static int ATTRS_1010107_11_INDEX_7 = 7;
    public static int ATTRS_7F04005D_14_INDEX_8 = 8;
    public static int ATTRS_101011F_10_INDEX_8 = 8;
    public static int ATTRS_101000E_72_INDEX_49 = 49;
    public static int ATTRS_7F040055_22_INDEX_5 = 5;
    /**
     * INDEX_0 of ATTRS_1010034_42 selects 16842804.
     */
    public static int ATTRS_1010034_42_INDEX_0;
    public static int ATTRS_10100D4_22_INDEX_2 = 2;
    public static int ATTRS_1010107_11_INDEX_8 = 8;
    public static int ATTRS_7F04005D_14_INDEX_9 = 9;
    public static int ATTRS_101011F_10_INDEX_9 = 9;
    /**
     * ATTRS_7F0404E6_1 holds only 2130969830, so this field is its sole valid position.
     */
    public static int ATTRS_7F0404E6_1_INDEX_0;
    public static int ATTRS_101000E_72_INDEX_50 = 50;

    /**
     * This array has 29 entries whose values rise from first to last, and no position field in
     * this class names any of them. Inserting a value keeps that order only if it goes at its
     * sorted spot, and that shifts every later entry up by one.
     */
    public static int[] ATTRS_7F040054_29 = {
        2130968660,
        2130968667,
        2130968668,
        2130968943,
        2130968944,
        2130968945,
        2130968946,
        2130968947,
        2130968948,
        2130968988,
        2130969009,
        2130969010,
        2130969050,
        2130969169,
        2130969177,
        2130969185,
        2130969186,
        2130969190,
        2130969209,
        2130969232,
        2130969356,
        2130969503,
        2130969566,
        2130969573,
        2130969574,
        2130969733,
        2130969737,
        2130969871,
        2130969886,
    };

    /**
     * This one-entry array holds 16842931, the value that also opens ATTRS_10100B3_7,
     * ATTRS_10100B3_4 and ATTRS_10100B3_35. Each of these is its own array object, so writing into
     * one leaves the others unchanged.
     */
    public static int[] ATTRS_10100B3_1 = {
        16842931,
    };

    /**
     * This array's only value, 16843071, is also entry 0 of ATTRS_101013F_13. The two are separate
     * objects.
     */
    public static int[] ATTRS_101013F_1 = {
        16843071,
    };

    /**
     * This array has length zero, so reading any index throws ArrayIndexOutOfBoundsException. It
     * is a different object from EMPTY_ATTRS, so comparing the two with == gives false even though
     * both are empty.
     */
    public static int[] NO_ATTRS = {
    };

    /**
     * Five of these six values, 2130968660, 2130968667, 2130969169, 2130969737 and 2130969886,
     * also appear in ATTRS_7F040054_29. The remaining one, 2130968846, does not. Positions do not
     * carry over between the two arrays.
     */
    public static int[] ATTRS_7F040054_6 = {
        2130968660,
        2130968667,
        2130968846,
        2130969169,
        2130969737,
        2130969886,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F0401F5_2 = {
        2130969077,
        2130969215,
    };

    /**
     * Only the first of these eight entries lies below 2130968000. The rest rise from 2130968737
     * to 2130969684.
     */
    public static int[] ATTRS_10100F2_8 = {
        16842994,
        2130968737,
        2130968740,
        2130969345,
        2130969346,
        2130969499,
        2130969666,
        2130969684,
    };

    /**
     * REPEATED_ATTRS_101011C_6 below holds exactly these six values in the same order.
     * Arrays.equals on the two gives true, but == gives false, and a write into one does not reach
     * the other.
     */
    public static int[] ATTRS_101011C_6 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };

    /**
     * The second entry, 16843161, is also the first entry of ATTRS_1010199_4 and the only entry of
     * ATTRS_1010199_1.
     */
    public static int[] ATTRS_10100D0_2_1010199 = {
        16842960,
        16843161,
    };

    /**
     * This array's first value matches ATTRS_1010199_1. Its last three values, 16843849 to
     * 16843851, are consecutive.
     */
    public static int[] ATTRS_1010199_4 = {
        16843161,
        16843849,
        16843850,
        16843851,
    };

    /**
     * Only the first value, 16842964, is shared with the start of ATTRS_10100D4_22. After that the
     * nine entries differ, so positions in the two arrays do not match.
     */
    public static int[] ATTRS_10100D4_9 = {
        16842964,
        16843919,
        16844096,
        2130969050,
        2130969078,
        2130969334,
        2130969335,
        2130969336,
        2130969722,
    };

    /**
     * The four values come in two consecutive pairs, 2130969713 and 714, then 2130969718 and 719.
     */
    public static int[] ATTRS_7F040471_4 = {
        2130969713,
        2130969714,
        2130969718,
        2130969719,
    };

    /**
     * This array holds three consecutive values, 2130969330 to 2130969332.
     */
    public static int[] ATTRS_7F0402F2_3 = {
        2130969330,
        2130969331,
        2130969332,
    };

    /**
     * This is a second zero-length array, separate from NO_ATTRS. Its length is 0, and any element
     * access throws.
     */
    public static int[] EMPTY_ATTRS = {
    };

    /**
     * A single lower value is followed by three higher ones, all in rising order.
     */
    public static int[] ATTRS_1010119_4 = {
        16843033,
        2130969702,
        2130969868,
        2130969869,
    };

    /**
     * The first entry, 16843074, also appears at position 2 of ATTRS_1010124_14. It is followed by
     * three consecutive values, 2130969861 to 2130969863.
     */
    public static int[] ATTRS_1010142_4 = {
        16843074,
        2130969861,
        2130969862,
        2130969863,
    };

    /**
     * All seven values lie in the 1684xxxx range and rise in order, starting with 16842804 as
     * ATTRS_1010034_42 does.
     */
    public static int[] ATTRS_1010034_7 = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667,
    };

    /**
     * This 22-entry array contains all four of the last values of ATTRS_1010095_16: 2130969146,
     * 2130969155, 2130969780 and 2130969835. Here they sit at positions 16, 17, 20 and 21.
     */
    public static int[] ATTRS_1010034_22 = {
        16842804,
        2130968653,
        2130968654,
        2130968655,
        2130968656,
        2130968657,
        2130969031,
        2130969032,
        2130969033,
        2130969034,
        2130969036,
        2130969037,
        2130969038,
        2130969039,
        2130969054,
        2130969110,
        2130969146,
        2130969155,
        2130969259,
        2130969338,
        2130969780,
        2130969835,
    };

    /**
     * At 127 entries, this is the longest array here, with valid positions 0 to 126, and no
     * position field names any of them. The values rise from 16842839 to 2130969959, and several
     * runs in between are consecutive.
     */
    public static int[] ATTRS_1010057_127 = {
        16842839,
        16842926,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968592,
        2130968593,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968612,
        2130968613,
        2130968617,
        2130968624,
        2130968625,
        2130968626,
        2130968627,
        2130968651,
        2130968709,
        2130968729,
        2130968730,
        2130968731,
        2130968732,
        2130968733,
        2130968742,
        2130968743,
        2130968789,
        2130968800,
        2130968859,
        2130968860,
        2130968861,
        2130968863,
        2130968864,
        2130968865,
        2130968866,
        2130968891,
        2130968893,
        2130968915,
        2130968958,
        2130969006,
        2130969007,
        2130969008,
        2130969012,
        2130969017,
        2130969043,
        2130969044,
        2130969047,
        2130969048,
        2130969049,
        2130969185,
        2130969203,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969540,
        2130969541,
        2130969542,
        2130969565,
        2130969567,
        2130969582,
        2130969584,
        2130969585,
        2130969586,
        2130969618,
        2130969619,
        2130969620,
        2130969621,
        2130969694,
        2130969695,
        2130969745,
        2130969803,
        2130969805,
        2130969806,
        2130969807,
        2130969809,
        2130969810,
        2130969811,
        2130969812,
        2130969823,
        2130969824,
        2130969889,
        2130969890,
        2130969892,
        2130969893,
        2130969933,
        2130969950,
        2130969951,
        2130969952,
        2130969953,
        2130969954,
        2130969955,
        2130969956,
        2130969957,
        2130969958,
        2130969959,
    };

    /**
     * Every one of the 22 positions has a field. For example, INDEX_15 selects 2130969187, the
     * first value after the consecutive run 2130968677 to 2130968685 at positions 6 to 14.
     */
    public static int[] ATTRS_7F040055_22 = {
        2130968661,
        2130968671,
        2130968672,
        2130968673,
        2130968674,
        2130968675,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968685,
        2130969187,
        2130969188,
        2130969430,
        2130969520,
        2130969522,
        2130969931,
        2130969932,
    };

    /**
     * The first value is followed by eight higher values in rising order. No position field names
     * any of them.
     */
    public static int[] ATTRS_1010139_9 = {
        16843065,
        2130969174,
        2130969210,
        2130969443,
        2130969659,
        2130969661,
        2130969902,
        2130969905,
        2130969910,
    };

    /**
     * Positions 3 to 9 hold the consecutive run 2130969096 to 2130969102.
     */
    public static int[] ATTRS_7F04002F_17 = {
        2130968623,
        2130968669,
        2130969050,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969178,
        2130969439,
        2130969502,
        2130969533,
        2130969535,
        2130969536,
        2130969596,
    };

    /**
     * INDEX_0, INDEX_1 and INDEX_2 above select these three values in order.
     */
    public static int[] ATTRS_1010140_3 = {
        16843072,
        2130968933,
        2130969226,
    };

    /**
     * Positions 14 to 20 of this array, 2130969379 through 2130969539, match the whole of
     * ATTRS_7F040323_7 in the same order.
     */
    public static int[] ATTRS_101011F_24 = {
        16843039,
        16843040,
        16843840,
        2130968669,
        2130968695,
        2130968696,
        2130968697,
        2130968698,
        2130968699,
        2130968701,
        2130968702,
        2130968703,
        2130968704,
        2130969162,
        2130969379,
        2130969380,
        2130969381,
        2130969533,
        2130969535,
        2130969536,
        2130969539,
        2130969626,
        2130969634,
        2130969658,
    };

    /**
     * This array holds one entry and has no position field.
     */
    public static int[] ATTRS_7F040034_1 = {
        2130968628,
    };

    /**
     * This array holds two entries, in rising order.
     */
    public static int[] ATTRS_7F0403ED_2 = {
        2130969581,
        2130969657,
    };

    /**
     * Of these 13 entries, five of the last six (2130968949, 950, 952, 953, 955) also appear in
     * ATTRS_7F040175_11. That array also includes 2130968951 and 2130968954, which this one does
     * not.
     */
    public static int[] ATTRS_101013F_13 = {
        16843071,
        16843072,
        2130968746,
        2130968747,
        2130968748,
        2130968750,
        2130968751,
        2130968752,
        2130968949,
        2130968950,
        2130968952,
        2130968953,
        2130968955,
    };

    /**
     * One lower value is followed by the three consecutive values 2130968786 to 2130968788.
     */
    public static int[] ATTRS_1010108_4 = {
        16843016,
        2130968786,
        2130968787,
        2130968788,
    };

    /**
     * Positions 37 and 38 hold 2130969626 and 2130969634. INDEX_37 exists for position 37, but no
     * field names position 38.
     */
    public static int[] ATTRS_1010034_42 = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968792,
        2130968793,
        2130968797,
        2130968798,
        2130968801,
        2130968802,
        2130968803,
        2130968805,
        2130968806,
        2130968807,
        2130968808,
        2130968809,
        2130968810,
        2130968811,
        2130968816,
        2130968817,
        2130968818,
        2130968820,
        2130968839,
        2130968840,
        2130968841,
        2130968842,
        2130968843,
        2130968844,
        2130968845,
        2130969066,
        2130969175,
        2130969191,
        2130969195,
        2130969600,
        2130969626,
        2130969634,
        2130969663,
        2130969825,
        2130969840,
    };

    /**
     * The values 2130969623 and 2130969686 here also appear at positions 2 and 3 of
     * ATTRS_101000E_4.
     */
    public static int[] ATTRS_7F0400D7_7 = {
        2130968791,
        2130968812,
        2130968813,
        2130968814,
        2130969623,
        2130969685,
        2130969686,
    };

    /**
     * This array holds three values in rising order, with a gap after the first.
     */
    public static int[] ATTRS_7F04027B_3 = {
        2130969211,
        2130969213,
        2130969214,
    };

    /**
     * The two fields ATTRS_7F040103_2_INDEX_0 and INDEX_1 select these entries.
     */
    public static int[] ATTRS_7F040103_2 = {
        2130968835,
        2130968838,
    };

    /**
     * The position fields INDEX_0 to INDEX_2 name all three entries.
     */
    public static int[] ATTRS_7F040104_3 = {
        2130968836,
        2130969410,
        2130969624,
    };

    /**
     * This array has 24 entries and no position fields. Positions 4 to 11 hold the consecutive run
     * 2130969080 to 2130969087.
     */
    public static int[] ATTRS_7F040112_24 = {
        2130968850,
        2130968851,
        2130968852,
        2130968956,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969084,
        2130969085,
        2130969086,
        2130969087,
        2130969095,
        2130969157,
        2130969433,
        2130969607,
        2130969609,
        2130969723,
        2130969871,
        2130969873,
        2130969875,
        2130969882,
        2130969885,
        2130969888,
    };

    /**
     * This array holds two consecutive values.
     */
    public static int[] ATTRS_7F0402B4_2 = {
        2130969268,
        2130969269,
    };

    /**
     * The first value, 16843173, also opens ATTRS_10101A5_2, while the other four entries differ.
     */
    public static int[] ATTRS_10101A5_5 = {
        16843173,
        16843551,
        16844359,
        2130968629,
        2130969255,
    };

    /**
     * Three of these four values, 16843015, 2130968734 and 2130968744, also appear in
     * ATTRS_1010107_11 at positions 0, 1 and 5. The last value, 2130968745, does not.
     */
    public static int[] ATTRS_1010107_4 = {
        16843015,
        2130968734,
        2130968744,
        2130968745,
    };

    /**
     * This array and the 122- and 115-entry arrays that follow overlap heavily but are not the
     * same. For example, 2130969288 and 2130969311 are in this one but not in the 122-entry array,
     * and 16842960 is at position 1 here but absent from the 115-entry array. A position in one of
     * them never carries over to another.
     */
    public static int[] ATTRS_10100C4_124 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968632,
        2130968635,
        2130968689,
        2130968690,
        2130968691,
        2130968785,
        2130968938,
        2130968939,
        2130969030,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969165,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969328,
        2130969333,
        2130969493,
        2130969494,
        2130969548,
        2130969555,
        2130969563,
        2130969576,
        2130969577,
        2130969578,
        2130969913,
        2130969915,
        2130969917,
        2130969938,
    };

    /**
     * Its 115 values rise in order and include entries the two sibling arrays lack, such as
     * 16842965 to 16842969 at positions 1 to 5 and 2130969329 near the end.
     */
    public static int[] ATTRS_10100C4_115 = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968689,
        2130968690,
        2130968691,
        2130968785,
        2130968824,
        2130968825,
        2130968826,
        2130968827,
        2130968828,
        2130968935,
        2130968938,
        2130968939,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969165,
        2130969262,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969328,
        2130969329,
        2130969333,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F04016D_2 = {
        2130968941,
        2130969559,
    };

    /**
     * Compared with the 124-entry array, this one adds 16843189, 16843190, 2130968934 and
     * 2130969005. It drops 2130969288, 2130969311 and several trailing values, so entries after
     * position 12 sit at different positions.
     */
    public static int[] ATTRS_10100C4_122 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968632,
        2130968635,
        2130968689,
        2130968690,
        2130968691,
        2130968785,
        2130968934,
        2130968938,
        2130968939,
        2130969005,
        2130969030,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969165,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969304,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969328,
        2130969333,
        2130969493,
        2130969494,
        2130969548,
        2130969555,
        2130969563,
        2130969578,
        2130969915,
        2130969917,
    };

    /**
     * This array holds two values in rising order, with no position field.
     */
    public static int[] ATTRS_7F0402A6_2 = {
        2130969254,
        2130969721,
    };

    /**
     * The first value matches ATTRS_10100B3_1, and the remaining six rise after it.
     */
    public static int[] ATTRS_10100B3_7 = {
        16842931,
        2130969265,
        2130969266,
        2130969267,
        2130969316,
        2130969326,
        2130969327,
    };

    /**
     * Positions 1 to 9 run from 2130968982 to 2130968991 but skip 2130968988.
     */
    public static int[] ATTRS_7F040049_11 = {
        2130968649,
        2130968982,
        2130968983,
        2130968984,
        2130968985,
        2130968986,
        2130968987,
        2130968989,
        2130968990,
        2130968991,
        2130969441,
    };

    /**
     * This array holds eight values in rising order, with no position field.
     */
    public static int[] ATTRS_7F040046_8 = {
        2130968646,
        2130968647,
        2130968686,
        2130968858,
        2130969035,
        2130969161,
        2130969693,
        2130969846,
    };

    /**
     * The single value 2130969050 recurs across many arrays here, for example at position 9 of
     * ATTRS_10100D4_22 and position 1 of ATTRS_7F04005D_14.
     */
    public static int[] ATTRS_7F0401DA_1 = {
        2130969050,
    };

    /**
     * This array holds seven values and includes 2130969050 at position 1.
     */
    public static int[] ATTRS_7F040111_7 = {
        2130968849,
        2130969050,
        2130969088,
        2130969089,
        2130969175,
        2130969663,
        2130969676,
    };

    /**
     * Both entries have position fields, and ATTRS_7F040075_1 repeats the first entry on its own.
     */
    public static int[] ATTRS_7F040075_2 = {
        2130968693,
        2130968694,
    };

    /**
     * The first value, 16842766, also opens ATTRS_101000E_4, ATTRS_101000E_6, ATTRS_101000E_25 and
     * ATTRS_101000E_72.
     */
    public static int[] ATTRS_101000E_17 = {
        16842766,
        2130968669,
        2130968670,
        2130968708,
        2130969050,
        2130969066,
        2130969103,
        2130969104,
        2130969175,
        2130969189,
        2130969432,
        2130969572,
        2130969600,
        2130969626,
        2130969634,
        2130969663,
        2130969925,
    };

    /**
     * This is a one-entry array whose value equals entry 0 of ATTRS_7F040075_2.
     */
    public static int[] ATTRS_7F040075_1 = {
        2130968693,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F04029B_2 = {
        2130969243,
        2130969339,
    };

    /**
     * This array holds seven consecutive values, 2130969147 to 2130969153.
     */
    public static int[] ATTRS_7F04023B_7 = {
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969151,
        2130969152,
        2130969153,
    };

    /**
     * Five lower values are followed by five higher ones, all in rising order.
     */
    public static int[] ATTRS_1010532_10 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969145,
        2130969154,
        2130969155,
        2130969156,
        2130969922,
    };

    /**
     * INDEX_0 to INDEX_2 of this array select 16843017, 16843264 and 2130969159.
     */
    public static int[] ATTRS_1010109_3 = {
        16843017,
        16843264,
        2130969159,
    };

    /**
     * ATTRS_1010003_2 below is this array without its middle entry. Position 1 therefore gives
     * 16842960 here but 16842961 there.
     */
    public static int[] ATTRS_1010003_3 = {
        16842755,
        16842960,
        16842961,
    };

    /**
     * This is the two-entry counterpart of ATTRS_1010003_3, where index 1 reads the value that
     * sits at index 2 of the longer array.
     */
    public static int[] ATTRS_1010003_2 = {
        16842755,
        16842961,
    };

    /**
     * All twelve values lie in the 1684xxxx range. The last four, 16844048 to 16844051, are
     * consecutive.
     */
    public static int[] ATTRS_101019D_12 = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051,
    };

    /**
     * The first value matches the first entry of ATTRS_10101A5_5.
     */
    public static int[] ATTRS_10101A5_2 = {
        16843173,
        16844052,
    };

    /**
     * This array holds fourteen values in rising order. Positions 5 to 8 hold the consecutive run
     * 2130969204 to 2130969207.
     */
    public static int[] ATTRS_7F040037_14 = {
        2130968631,
        2130968705,
        2130968727,
        2130968957,
        2130968979,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969531,
        2130969602,
        2130969603,
        2130969604,
        2130969940,
    };

    /**
     * These seven values equal positions 14 to 20 of ATTRS_101011F_24.
     */
    public static int[] ATTRS_7F040323_7 = {
        2130969379,
        2130969380,
        2130969381,
        2130969533,
        2130969535,
        2130969536,
        2130969539,
    };

    /**
     * Positions 1 to 11 of this array hold the same values as positions 0 to 10 of
     * ATTRS_1010320_12.
     */
    public static int[] ATTRS_101031F_19 = {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968981,
        2130969160,
        2130969493,
        2130969495,
        2130969913,
        2130969915,
        2130969917,
    };

    /**
     * This array and ATTRS_101031F_21_7F040559 share their first 16 entries and differ only at the
     * end. Position 16 here is 2130969942, while there it is 2130969941.
     */
    public static int[] ATTRS_101031F_21_7F04055B = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968981,
        2130969160,
        2130969493,
        2130969495,
        2130969915,
        2130969917,
        2130969942,
        2130969943,
        2130969944,
        2130969945,
        2130969947,
    };

    /**
     * This array holds twelve values in rising order. Positions 6 to 9 hold the consecutive run
     * 2130969550 to 2130969553.
     */
    public static int[] ATTRS_7F040195_12 = {
        2130968981,
        2130969030,
        2130969160,
        2130969252,
        2130969495,
        2130969548,
        2130969550,
        2130969551,
        2130969552,
        2130969553,
        2130969687,
        2130969915,
    };

    /**
     * The tail here runs from 2130969941 to 2130969945, while the sibling array's tail holds
     * 2130969942 to 2130969945 and then 2130969947.
     */
    public static int[] ATTRS_101031F_21_7F040559 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968981,
        2130969160,
        2130969493,
        2130969495,
        2130969915,
        2130969917,
        2130969941,
        2130969942,
        2130969943,
        2130969944,
        2130969945,
    };

    /**
     * This array holds thirteen values in rising order, in three consecutive runs after the first
     * few.
     */
    public static int[] ATTRS_7F040248_13 = {
        2130969160,
        2130969495,
        2130969496,
        2130969497,
        2130969523,
        2130969525,
        2130969526,
        2130969919,
        2130969920,
        2130969921,
        2130969935,
        2130969936,
        2130969937,
    };

    /**
     * This 76-entry array shares its start, 16842948, with the larger 10100C4 arrays. It lacks
     * 2130969304, so the entries from 2130969305 onward sit one place earlier than a contiguous
     * run would place them.
     */
    public static int[] ATTRS_10100C4_76 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968689,
        2130968690,
        2130968691,
        2130968785,
        2130968938,
        2130968939,
        2130969165,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969289,
        2130969290,
        2130969291,
        2130969292,
        2130969293,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301,
        2130969302,
        2130969303,
        2130969305,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969328,
        2130969333,
        2130969431,
        2130969436,
        2130969442,
        2130969446,
    };

    /**
     * Five values in the 1684xxxx range are followed by four higher ones.
     */
    public static int[] ATTRS_10100AF_9 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969010,
        2130969015,
        2130969437,
        2130969662,
    };

    /**
     * All four values lie in the 1684xxxx range, starting with 16842931.
     */
    public static int[] ATTRS_10100B3_4 = {
        16842931,
        16842996,
        16842997,
        16843137,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F040278_2 = {
        2130969208,
        2130969212,
    };

    /**
     * This array holds two consecutive values.
     */
    public static int[] ATTRS_10102AC_2 = {
        16843436,
        16843437,
    };

    /**
     * This array holds four consecutive values, 2130968662 to 2130968665.
     */
    public static int[] ATTRS_7F040056_4 = {
        2130968662,
        2130968663,
        2130968664,
        2130968665,
    };

    /**
     * This array holds six consecutive values, 2130969382 to 2130969387.
     */
    public static int[] ATTRS_7F040326_6 = {
        2130969382,
        2130969383,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
    };

    /**
     * Position fields INDEX_0 to INDEX_5 name all six entries.
     */
    public static int[] ATTRS_1010220_6 = {
        16843296,
        16843916,
        2130969680,
        2130969681,
        2130969682,
        2130969683,
    };

    /**
     * INDEX_9 selects 2130969050, and INDEX_16 selects 2130969600.
     */
    public static int[] ATTRS_10100D4_22 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968669,
        2130968670,
        2130968967,
        2130969050,
        2130969190,
        2130969192,
        2130969193,
        2130969194,
        2130969196,
        2130969197,
        2130969600,
        2130969626,
        2130969634,
        2130969725,
        2130969726,
        2130969887,
    };

    /**
     * Fields INDEX_0 to INDEX_3 name all four entries.
     */
    public static int[] ATTRS_101000E_4 = {
        16842766,
        2130968790,
        2130969623,
        2130969686,
    };

    /**
     * Positions 7 to 9 hold the consecutive values 2130969960 to 2130969962, and each has a field.
     */
    public static int[] ATTRS_101020D_10 = {
        16843277,
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130969508,
        2130969583,
        2130969960,
        2130969961,
        2130969962,
    };

    /**
     * The first four values, 16843191 to 16843194, are the same as positions 1 to 4 of
     * ATTRS_10100D4_22.
     */
    public static int[] ATTRS_10101B7_10 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969224,
        2130969236,
        2130969237,
        2130969244,
        2130969245,
        2130969249,
    };

    /**
     * Unlike most ATTRS_1010034 arrays here, this one does not begin with 16842804. Its first
     * entry is 16843237.
     */
    public static int[] ATTRS_1010034_13 = {
        16843237,
        2130968749,
        2130968792,
        2130968794,
        2130968795,
        2130968796,
        2130968797,
        2130969600,
        2130969626,
        2130969634,
        2130969715,
        2130969725,
        2130969726,
    };

    /**
     * Position 5 holds 2130968744 and has no field. Position 10 holds 2130969927, which is also
     * the sole entry of ATTRS_7F040547_1.
     */
    public static int[] ATTRS_1010107_11 = {
        16843015,
        2130968734,
        2130968736,
        2130968738,
        2130968739,
        2130968744,
        2130968784,
        2130968799,
        2130969067,
        2130969074,
        2130969927,
    };

    /**
     * This array holds two consecutive values.
     */
    public static int[] ATTRS_7F040474_2 = {
        2130969716,
        2130969717,
    };

    /**
     * This array holds five values in rising order.
     */
    public static int[] ATTRS_7F0401B3_5 = {
        2130969011,
        2130969013,
        2130969014,
        2130969016,
        2130969260,
    };

    /**
     * This array's fields are INDEX_0 and INDEX_1.
     */
    public static int[] ATTRS_7F0400A8_2 = {
        2130968744,
        2130969927,
    };

    /**
     * This is the 2130969626 and 2130969634 pair that recurs inside many larger arrays.
     */
    public static int[] ATTRS_7F04041A_2 = {
        2130969626,
        2130969634,
    };

    /**
     * This array holds two consecutive runs of three values each.
     */
    public static int[] ATTRS_7F0404F9_6 = {
        2130969849,
        2130969850,
        2130969851,
        2130969906,
        2130969907,
        2130969908,
    };

    /**
     * The last two entries match those of ATTRS_1010034_3_7F0402FA.
     */
    public static int[] ATTRS_10104B6_3 = {
        16843958,
        16844159,
        2130969338,
    };

    /**
     * This array differs from ATTRS_10104B6_3 only at position 0.
     */
    public static int[] ATTRS_1010034_3_7F0402FA = {
        16842804,
        16844159,
        2130969338,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F040105_2 = {
        2130968837,
        2130969253,
    };

    /**
     * Fields INDEX_0 to INDEX_4 name all five entries.
     */
    public static int[] ATTRS_7F04030D_5 = {
        2130969357,
        2130969359,
        2130969502,
        2130969734,
        2130969872,
    };

    /**
     * Five of these six values also appear in ATTRS_1010002_23. The sixth, 16843232, does not.
     */
    public static int[] ATTRS_101000E_6 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232,
    };

    /**
     * This array holds 23 entries in rising order, with no position field.
     */
    public static int[] ATTRS_1010002_23 = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968594,
        2130968614,
        2130968616,
        2130968630,
        2130968942,
        2130969196,
        2130969197,
        2130969521,
        2130969660,
        2130969895,
    };

    /**
     * Positions 1 to 6 hold the consecutive values 16843052 to 16843057.
     */
    public static int[] ATTRS_10100AE_9 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969571,
        2130969727,
    };

    /**
     * This array holds six consecutive values, 2130969447 to 2130969452.
     */
    public static int[] ATTRS_7F040367_6 = {
        2130969447,
        2130969448,
        2130969449,
        2130969450,
        2130969451,
        2130969452,
    };

    /**
     * This array holds ten values in rising order, with no position field.
     */
    public static int[] ATTRS_7F040038_10 = {
        2130968632,
        2130968635,
        2130969030,
        2130969492,
        2130969494,
        2130969548,
        2130969576,
        2130969577,
        2130969578,
        2130969915,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F0403B4_2 = {
        2130969524,
        2130969527,
    };

    /**
     * This array holds six values in rising order.
     */
    public static int[] ATTRS_7F040044_6 = {
        2130968644,
        2130968980,
        2130969262,
        2130969453,
        2130969493,
        2130969664,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F0401A5_2 = {
        2130968997,
        2130969263,
    };

    /**
     * This array holds three consecutive values.
     */
    public static int[] ATTRS_7F0404B1_3 = {
        2130969777,
        2130969778,
        2130969779,
    };

    /**
     * The field INDEX_2 selects 16843173, and INDEX_4 selects 2130969626.
     */
    public static int[] ATTRS_1010155_5 = {
        16843093,
        16843097,
        16843173,
        2130969378,
        2130969626,
    };

    /**
     * This array begins with 2130968669 and 2130969050, values that many other arrays here also
     * contain.
     */
    public static int[] ATTRS_7F04005D_14 = {
        2130968669,
        2130969050,
        2130969222,
        2130969223,
        2130969228,
        2130969229,
        2130969233,
        2130969234,
        2130969235,
        2130969247,
        2130969248,
        2130969249,
        2130969258,
        2130969438,
    };

    /**
     * This array holds five values in rising order.
     */
    public static int[] ATTRS_7F040250_5 = {
        2130969168,
        2130969231,
        2130969440,
        2130969533,
        2130969539,
    };

    /**
     * This array holds 35 entries and no position fields. The first value matches ATTRS_10100B3_1.
     */
    public static int[] ATTRS_10100B3_35 = {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968711,
        2130969013,
        2130969014,
        2130969041,
        2130969050,
        2130969168,
        2130969223,
        2130969225,
        2130969227,
        2130969228,
        2130969229,
        2130969230,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969246,
        2130969249,
        2130969250,
        2130969438,
        2130969626,
        2130969634,
        2130969728,
        2130969729,
        2130969730,
        2130969731,
        2130969896,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F040102_2 = {
        2130968834,
        2130969776,
    };

    /**
     * This array holds 19 entries. Positions 12 to 15 hold the consecutive values 2130969697 to
     * 2130969700, and 2130969701 follows them.
     */
    public static int[] ATTRS_7F04004A_19 = {
        2130968650,
        2130969027,
        2130969028,
        2130969029,
        2130969337,
        2130969427,
        2130969435,
        2130969498,
        2130969506,
        2130969529,
        2130969601,
        2130969697,
        2130969698,
        2130969699,
        2130969700,
        2130969701,
        2130969897,
        2130969898,
        2130969899,
    };

    /**
     * This array holds three values in rising order.
     */
    public static int[] ATTRS_1010176_3 = {
        16843126,
        16843465,
        2130969530,
    };

    /**
     * This array holds a single entry.
     */
    public static int[] ATTRS_7F040470_1 = {
        2130969712,
    };

    /**
     * This array holds five values in rising order.
     */
    public static int[] ATTRS_10100DC_5 = {
        16842972,
        16843551,
        2130969304,
        2130969493,
        2130969938,
    };

    /**
     * This one-entry array has INDEX_0 as its only position field.
     */
    public static int[] ATTRS_7F040342_1 = {
        2130969410,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F040364_2 = {
        2130969444,
        2130969930,
    };

    /**
     * This array holds two values, in rising order.
     */
    public static int[] ATTRS_7F0403BC_2 = {
        2130969532,
        2130969538,
    };

    /**
     * Positions 3 to 7 hold the consecutive values 2130969105 to 2130969109.
     */
    public static int[] ATTRS_10100C4_12 = {
        16842948,
        16842987,
        16842993,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969264,
        2130969599,
        2130969692,
        2130969703,
    };

    /**
     * This array holds a single entry.
     */
    public static int[] ATTRS_7F040280_1 = {
        2130969216,
    };

    /**
     * This array's single value has its own INDEX_0 field.
     */
    public static int[] ATTRS_7F04007C_1 = {
        2130968700,
    };

    /**
     * This array holds twelve values in rising order.
     */
    public static int[] ATTRS_1010034_12 = {
        16842804,
        16843087,
        16843088,
        2130968998,
        2130969000,
        2130969050,
        2130969158,
        2130969176,
        2130969502,
        2130969725,
        2130969726,
        2130969870,
    };

    /**
     * This array holds 27 values in rising order, with no position field.
     */
    public static int[] ATTRS_1010034_27 = {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968633,
        2130968634,
        2130968652,
        2130968839,
        2130968932,
        2130968999,
        2130969163,
        2130969168,
        2130969176,
        2130969198,
        2130969261,
        2130969579,
        2130969580,
        2130969615,
        2130969616,
        2130969617,
        2130969732,
        2130969741,
        2130969926,
        2130969939,
    };

    /**
     * Fields INDEX_0 to INDEX_9 name these ten values. The values skip 2130968967 between
     * positions 4 and 5.
     */
    public static int[] ATTRS_7F040182_10 = {
        2130968962,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968972,
    };

    /**
     * The first seven values run from 2130968949 to 2130968955 without a gap.
     */
    public static int[] ATTRS_7F040175_11 = {
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130968955,
        2130969626,
        2130969634,
        2130969725,
        2130969726,
    };

    /**
     * Fields exist only for positions 2 to 6.
     */
    public static int[] ATTRS_101011F_8 = {
        16843039,
        16843040,
        16843840,
        2130968669,
        2130968695,
        2130968961,
        2130969626,
        2130969634,
    };

    /**
     * This array holds 25 values in rising order.
     */
    public static int[] ATTRS_101000E_25 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969166,
        2130969167,
        2130969256,
        2130969257,
        2130969445,
        2130969847,
        2130969848,
        2130969852,
        2130969853,
        2130969854,
        2130969858,
        2130969859,
        2130969860,
        2130969864,
        2130969865,
        2130969866,
        2130969902,
        2130969903,
        2130969904,
        2130969909,
    };

    /**
     * This array holds three consecutive values.
     */
    public static int[] ATTRS_7F040459_3 = {
        2130969689,
        2130969690,
        2130969691,
    };

    /**
     * Fields INDEX_0 to INDEX_9 name these ten entries.
     */
    public static int[] ATTRS_101011F_10 = {
        16843039,
        2130968615,
        2130968636,
        2130968666,
        2130968669,
        2130968670,
        2130969050,
        2130969428,
        2130969626,
        2130969634,
    };

    /**
     * This array holds five values in rising order.
     */
    public static int[] ATTRS_10100B2_5 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969566,
    };

    /**
     * The second entry, 2130968940, also opens ATTRS_7F04016C_5.
     */
    public static int[] ATTRS_10100D0_2_7F04016C = {
        16842960,
        2130968940,
    };

    /**
     * This array holds the same six values as ATTRS_101011C_6, in a separate array object.
     */
    public static int[] REPEATED_ATTRS_101011C_6 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533,
    };

    /**
     * This array holds a single value, matching entry 0 of ATTRS_1010199_4.
     */
    public static int[] ATTRS_1010199_1 = {
        16843161,
    };

    /**
     * This array holds a single entry.
     */
    public static int[] ATTRS_7F0401A9_1 = {
        2130969001,
    };

    /**
     * The third value, 16843074, also opens ATTRS_1010142_4.
     */
    public static int[] ATTRS_1010124_14 = {
        16843044,
        16843045,
        16843074,
        2130969665,
        2130969696,
        2130969743,
        2130969744,
        2130969746,
        2130969855,
        2130969856,
        2130969857,
        2130969901,
        2130969911,
        2130969912,
    };

    /**
     * This array holds a single value, also the last entry of ATTRS_7F0400A8_2 and
     * ATTRS_1010107_11.
     */
    public static int[] ATTRS_7F040547_1 = {
        2130969927,
    };

    /**
     * This array holds three values in rising order.
     */
    public static int[] ATTRS_1010002_3 = {
        16842754,
        16842994,
        16843087,
    };

    /**
     * Fields INDEX_0 to INDEX_26 name all 27 entries. The values skip 2130969769 and 2130969772.
     */
    public static int[] ATTRS_7F040493_27 = {
        2130969747,
        2130969748,
        2130969749,
        2130969750,
        2130969751,
        2130969752,
        2130969753,
        2130969754,
        2130969755,
        2130969756,
        2130969757,
        2130969758,
        2130969759,
        2130969760,
        2130969761,
        2130969762,
        2130969763,
        2130969764,
        2130969765,
        2130969766,
        2130969767,
        2130969768,
        2130969770,
        2130969771,
        2130969773,
        2130969774,
        2130969775,
    };

    /**
     * Position fields cover 0 to 10, 12 and 14 of these 16 values.
     */
    public static int[] ATTRS_1010095_16 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969146,
        2130969155,
        2130969780,
        2130969835,
    };

    /**
     * This array holds a single value with one field, INDEX_0.
     */
    public static int[] ATTRS_7F0404E6_1 = {
        2130969830,
    };

    /**
     * This array holds 72 entries and has fields for every position except 60 and 61.
     */
    public static int[] ATTRS_101000E_72 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968716,
        2130968717,
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969075,
        2130969076,
        2130969079,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969543,
        2130969544,
        2130969545,
        2130969546,
        2130969547,
        2130969556,
        2130969557,
        2130969558,
        2130969568,
        2130969569,
        2130969570,
        2130969626,
        2130969634,
        2130969705,
        2130969706,
        2130969707,
        2130969708,
        2130969709,
        2130969710,
        2130969711,
        2130969738,
        2130969739,
        2130969740,
    };

    /**
     * This array holds 16842804 followed by two consecutive values.
     */
    public static int[] ATTRS_1010034_3_7F0401E9 = {
        16842804,
        2130969064,
        2130969065,
    };

    /**
     * This array holds 30 values in rising order. Positions 5 to 10 hold the consecutive run
     * 2130968943 to 2130968948.
     */
    public static int[] ATTRS_10100AF_30 = {
        16842927,
        16843072,
        2130968735,
        2130968847,
        2130968848,
        2130968943,
        2130968944,
        2130968945,
        2130968946,
        2130968947,
        2130968948,
        2130969356,
        2130969358,
        2130969429,
        2130969438,
        2130969500,
        2130969501,
        2130969566,
        2130969733,
        2130969735,
        2130969736,
        2130969871,
        2130969876,
        2130969877,
        2130969878,
        2130969879,
        2130969880,
        2130969881,
        2130969883,
        2130969884,
    };

    /**
     * This array holds eight values, seven of them in the 1684xxxx range.
     */
    public static int[] ATTRS_1010034_8 = {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968669,
    };

    /**
     * These values match positions 1 to 11 of ATTRS_101031F_19, plus 2130969913 at the end.
     */
    public static int[] ATTRS_1010320_12 = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969913,
    };

    /**
     * This array holds eleven values in rising order. Its first value matches ATTRS_10100D0_3.
     */
    public static int[] ATTRS_10100D0_11 = {
        16842960,
        2130968658,
        2130968936,
        2130968937,
        2130969045,
        2130969263,
        2130969490,
        2130969548,
        2130969704,
        2130969914,
        2130969916,
    };

    /**
     * This array holds 2130968940 followed by four consecutive values.
     */
    public static int[] ATTRS_7F04016C_5 = {
        2130968940,
        2130969592,
        2130969593,
        2130969594,
        2130969595,
    };

    /**
     * This array holds five values in rising order.
     */
    public static int[] ATTRS_1010000_5 = {
        16842752,
        16842970,
        2130969534,
        2130969537,
        2130969845,
    };

    /**
     * The last two values also sit at positions 6 and 7 of ATTRS_10100D4_22.
     */
    public static int[] ATTRS_10100D4_3 = {
        16842964,
        2130968669,
        2130968670,
    };

    /**
     * This array's single value opens ATTRS_10100C4_124, _115, _122, _76 and _12.
     */
    public static int[] ATTRS_10100C4_1 = {
        16842948,
    };

    /**
     * The first value, 16842960, also opens ATTRS_10100D0_11 and both ATTRS_10100D0_2 arrays.
     */
    public static int[] ATTRS_10100D0_3 = {
        16842960,
        16842994,
        16842995,
    };

}
