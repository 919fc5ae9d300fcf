package com.qualeno.live;

import android.support.annotation.DimenRes;

/**
 * Each field is a static final int initialised with a literal, so it is a compile-time constant
 * that Java copies into every class reading it. Changing a value here without recompiling those
 * classes leaves them holding the old id. Being constants, the fields can also appear as
 * annotation elements and as switch case labels.
 */
public final class R2 {
    // Dimension resource ids.
    public static final class dimen {
        @DimenRes public static final int x119dp=0x7f08015c;
        /**
         * Entries run in character order of the name, not in the order of the digits inside it. At
         * the fourth character '9' sorts before 'd', so x119dp (0x015c) comes before x11dp
         * (0x015d). Because 'd' sorts before 's', x11dp comes before x11sp (0x015e).
         */
        @DimenRes public static final int x11dp=0x7f08015d;
        @DimenRes public static final int x11sp=0x7f08015e;
        @DimenRes public static final int x120dp=0x7f08015f;
        @DimenRes public static final int x121dp=0x7f080160;
        @DimenRes public static final int x122dp=0x7f080161;
        @DimenRes public static final int x123dp=0x7f080162;
        @DimenRes public static final int x124dp=0x7f080163;
        @DimenRes public static final int x125dp=0x7f080164;
        @DimenRes public static final int x126dp=0x7f080165;
        @DimenRes public static final int x127dp=0x7f080166;
        @DimenRes public static final int x128dp=0x7f080167;
        @DimenRes public static final int x129dp=0x7f080168;
        /**
         * The entry index rises by exactly one per line with no gaps: x129dp is 0x0168, x12dp is
         * 0x0169 and x12sp is 0x016a. Adding a name that sorts between two existing ones would
         * push every later index up by one. The whole block therefore has to be regenerated as a
         * unit; editing a single value by hand would break this.
         */
        @DimenRes public static final int x12dp=0x7f080169;
        @DimenRes public static final int x12sp=0x7f08016a;
        @DimenRes public static final int x130dp=0x7f08016b;
        @DimenRes public static final int x131dp=0x7f08016c;
        @DimenRes public static final int x132dp=0x7f08016d;
        @DimenRes public static final int x133dp=0x7f08016e;
        @DimenRes public static final int x134dp=0x7f08016f;
        @DimenRes public static final int x135dp=0x7f080170;
        @DimenRes public static final int x136dp=0x7f080171;
        @DimenRes public static final int x137dp=0x7f080172;
        @DimenRes public static final int x138dp=0x7f080173;
        @DimenRes public static final int x139dp=0x7f080174;
        @DimenRes public static final int x13dp=0x7f080175;
        @DimenRes public static final int x13sp=0x7f080176;
        @DimenRes public static final int x140dp=0x7f080177;
        @DimenRes public static final int x141dp=0x7f080178;
        @DimenRes public static final int x142dp=0x7f080179;
        @DimenRes public static final int x143dp=0x7f08017a;
        @DimenRes public static final int x144dp=0x7f08017b;
        @DimenRes public static final int x145dp=0x7f08017c;
        @DimenRes public static final int x146dp=0x7f08017d;
        @DimenRes public static final int x147dp=0x7f08017e;
        @DimenRes public static final int x148dp=0x7f08017f;
        @DimenRes public static final int x149dp=0x7f080180;
        @DimenRes public static final int x14dp=0x7f080181;
        @DimenRes public static final int x14sp=0x7f080182;
        @DimenRes public static final int x150dp=0x7f080183;
        @DimenRes public static final int x151dp=0x7f080184;
        @DimenRes public static final int x152dp=0x7f080185;
        @DimenRes public static final int x153dp=0x7f080186;
        @DimenRes public static final int x154dp=0x7f080187;
        @DimenRes public static final int x155dp=0x7f080188;
        @DimenRes public static final int x156dp=0x7f080189;
        @DimenRes public static final int x157dp=0x7f08018a;
        @DimenRes public static final int x158dp=0x7f08018b;
        @DimenRes public static final int x159dp=0x7f08018c;
        @DimenRes public static final int x15dp=0x7f08018d;
        @DimenRes public static final int x15sp=0x7f08018e;
        @DimenRes public static final int x160dp=0x7f08018f;
        @DimenRes public static final int x161dp=0x7f080190;
        @DimenRes public static final int x162dp=0x7f080191;
        @DimenRes public static final int x163dp=0x7f080192;
        @DimenRes public static final int x164dp=0x7f080193;
        @DimenRes public static final int x165dp=0x7f080194;
        @DimenRes public static final int x166dp=0x7f080195;
        @DimenRes public static final int x167dp=0x7f080196;
        @DimenRes public static final int x168dp=0x7f080197;
        @DimenRes public static final int x169dp=0x7f080198;
        @DimenRes public static final int x16dp=0x7f080199;
        @DimenRes public static final int x16sp=0x7f08019a;
        @DimenRes public static final int x170dp=0x7f08019b;
        @DimenRes public static final int x171dp=0x7f08019c;
        @DimenRes public static final int x172dp=0x7f08019d;
        @DimenRes public static final int x173dp=0x7f08019e;
        @DimenRes public static final int x174dp=0x7f08019f;
        @DimenRes public static final int x175dp=0x7f0801a0;
        @DimenRes public static final int x176dp=0x7f0801a1;
        @DimenRes public static final int x177dp=0x7f0801a2;
        @DimenRes public static final int x178dp=0x7f0801a3;
        @DimenRes public static final int x179dp=0x7f0801a4;
        @DimenRes public static final int x17dp=0x7f0801a5;
        @DimenRes public static final int x17sp=0x7f0801a6;
        @DimenRes public static final int x180dp=0x7f0801a7;
        @DimenRes public static final int x181dp=0x7f0801a8;
        @DimenRes public static final int x182dp=0x7f0801a9;
        @DimenRes public static final int x183dp=0x7f0801aa;
        @DimenRes public static final int x184dp=0x7f0801ab;
        @DimenRes public static final int x185dp=0x7f0801ac;
        @DimenRes public static final int x186dp=0x7f0801ad;
        @DimenRes public static final int x187dp=0x7f0801ae;
        @DimenRes public static final int x188dp=0x7f0801af;
        @DimenRes public static final int x189dp=0x7f0801b0;
        @DimenRes public static final int x18dp=0x7f0801b1;
        @DimenRes public static final int x18sp=0x7f0801b2;
        @DimenRes public static final int x190dp=0x7f0801b3;
        @DimenRes public static final int x191dp=0x7f0801b4;
        @DimenRes public static final int x192dp=0x7f0801b5;
        @DimenRes public static final int x193dp=0x7f0801b6;
        @DimenRes public static final int x194dp=0x7f0801b7;
        @DimenRes public static final int x195dp=0x7f0801b8;
        @DimenRes public static final int x196dp=0x7f0801b9;
        @DimenRes public static final int x197dp=0x7f0801ba;
        @DimenRes public static final int x198dp=0x7f0801bb;
        @DimenRes public static final int x199dp=0x7f0801bc;
        @DimenRes public static final int x19dp=0x7f0801bd;
        @DimenRes public static final int x19sp=0x7f0801be;
        /**
         * x1dp lands after x19sp and before x200dp under the same character ordering. At the third
         * character '9' sorts before 'd', and 'd' before '2' does not apply because x1dp has no
         * third digit. The indexes 0x01be, 0x01bf and 0x01c0 stay consecutive across that jump.
         */
        @DimenRes public static final int x1dp=0x7f0801bf;
        @DimenRes public static final int x200dp=0x7f0801c0;
        @DimenRes public static final int x201dp=0x7f0801c1;
        @DimenRes public static final int x202dp=0x7f0801c2;
        @DimenRes public static final int x203dp=0x7f0801c3;
        @DimenRes public static final int x204dp=0x7f0801c4;
        @DimenRes public static final int x205dp=0x7f0801c5;
        @DimenRes public static final int x206dp=0x7f0801c6;
        @DimenRes public static final int x207dp=0x7f0801c7;
        @DimenRes public static final int x208dp=0x7f0801c8;
        @DimenRes public static final int x209dp=0x7f0801c9;
        @DimenRes public static final int x20dp=0x7f0801ca;
        @DimenRes public static final int x20sp=0x7f0801cb;
        @DimenRes public static final int x210dp=0x7f0801cc;
        @DimenRes public static final int x211dp=0x7f0801cd;
        @DimenRes public static final int x212dp=0x7f0801ce;
        @DimenRes public static final int x213dp=0x7f0801cf;
        @DimenRes public static final int x214dp=0x7f0801d0;
        @DimenRes public static final int x215dp=0x7f0801d1;
        @DimenRes public static final int x216dp=0x7f0801d2;
        @DimenRes public static final int x217dp=0x7f0801d3;
        @DimenRes public static final int x218dp=0x7f0801d4;
        @DimenRes public static final int x219dp=0x7f0801d5;
        @DimenRes public static final int x21dp=0x7f0801d6;
        @DimenRes public static final int x220dp=0x7f0801d7;
        @DimenRes public static final int x221dp=0x7f0801d8;
        @DimenRes public static final int x222dp=0x7f0801d9;
        @DimenRes public static final int x223dp=0x7f0801da;
        @DimenRes public static final int x224dp=0x7f0801db;
        @DimenRes public static final int x225dp=0x7f0801dc;
        @DimenRes public static final int x226dp=0x7f0801dd;
        @DimenRes public static final int x227dp=0x7f0801de;
        @DimenRes public static final int x228dp=0x7f0801df;
        @DimenRes public static final int x229dp=0x7f0801e0;
        @DimenRes public static final int x22dp=0x7f0801e1;
        @DimenRes public static final int x22sp=0x7f0801e2;
        @DimenRes public static final int x230dp=0x7f0801e3;
        @DimenRes public static final int x231dp=0x7f0801e4;
        @DimenRes public static final int x232dp=0x7f0801e5;
        @DimenRes public static final int x233dp=0x7f0801e6;
        @DimenRes public static final int x234dp=0x7f0801e7;
        @DimenRes public static final int x235dp=0x7f0801e8;
        @DimenRes public static final int x236dp=0x7f0801e9;
        @DimenRes public static final int x237dp=0x7f0801ea;
        @DimenRes public static final int x238dp=0x7f0801eb;
        @DimenRes public static final int x239dp=0x7f0801ec;
        @DimenRes public static final int x23dp=0x7f0801ed;
        @DimenRes public static final int x23sp=0x7f0801ee;
        @DimenRes public static final int x240dp=0x7f0801ef;
        @DimenRes public static final int x241dp=0x7f0801f0;
        @DimenRes public static final int x242dp=0x7f0801f1;
        @DimenRes public static final int x243dp=0x7f0801f2;
        @DimenRes public static final int x244dp=0x7f0801f3;
        @DimenRes public static final int x245dp=0x7f0801f4;
        @DimenRes public static final int x246dp=0x7f0801f5;
        @DimenRes public static final int x247dp=0x7f0801f6;
        @DimenRes public static final int x248dp=0x7f0801f7;
        @DimenRes public static final int x249dp=0x7f0801f8;
        @DimenRes public static final int x24dp=0x7f0801f9;
        @DimenRes public static final int x24sp=0x7f0801fa;
        @DimenRes public static final int x250dp=0x7f0801fb;
        @DimenRes public static final int x251dp=0x7f0801fc;
        @DimenRes public static final int x252dp=0x7f0801fd;
        @DimenRes public static final int x253dp=0x7f0801fe;
        @DimenRes public static final int x254dp=0x7f0801ff;
        @DimenRes public static final int x255dp=0x7f080200;
        @DimenRes public static final int x256dp=0x7f080201;
        @DimenRes public static final int x257dp=0x7f080202;
        @DimenRes public static final int x258dp=0x7f080203;
        @DimenRes public static final int x259dp=0x7f080204;
        @DimenRes public static final int x25dp=0x7f080205;
        @DimenRes public static final int x25sp=0x7f080206;
        @DimenRes public static final int x260dp=0x7f080207;
        @DimenRes public static final int x261dp=0x7f080208;
        @DimenRes public static final int x262dp=0x7f080209;
        @DimenRes public static final int x263dp=0x7f08020a;
        @DimenRes public static final int x264dp=0x7f08020b;
        @DimenRes public static final int x265dp=0x7f08020c;
        @DimenRes public static final int x266dp=0x7f08020d;
        @DimenRes public static final int x267dp=0x7f08020e;
        @DimenRes public static final int x268dp=0x7f08020f;
        @DimenRes public static final int x269dp=0x7f080210;
        @DimenRes public static final int x26dp=0x7f080211;
        @DimenRes public static final int x270dp=0x7f080212;
        @DimenRes public static final int x271dp=0x7f080213;
        @DimenRes public static final int x272dp=0x7f080214;
        @DimenRes public static final int x273dp=0x7f080215;
        @DimenRes public static final int x274dp=0x7f080216;
        @DimenRes public static final int x275dp=0x7f080217;
        @DimenRes public static final int x276dp=0x7f080218;
        @DimenRes public static final int x277dp=0x7f080219;
        @DimenRes public static final int x278dp=0x7f08021a;
        @DimenRes public static final int x279dp=0x7f08021b;
        @DimenRes public static final int x27dp=0x7f08021c;
        @DimenRes public static final int x280dp=0x7f08021d;
        @DimenRes public static final int x281dp=0x7f08021e;
        @DimenRes public static final int x282dp=0x7f08021f;
        @DimenRes public static final int x283dp=0x7f080220;
        @DimenRes public static final int x284dp=0x7f080221;
        @DimenRes public static final int x285dp=0x7f080222;
        @DimenRes public static final int x286dp=0x7f080223;
        @DimenRes public static final int x287dp=0x7f080224;
        @DimenRes public static final int x288dp=0x7f080225;
        @DimenRes public static final int x289dp=0x7f080226;
        @DimenRes public static final int x28dp=0x7f080227;
        @DimenRes public static final int x28sp=0x7f080228;
        @DimenRes public static final int x290dp=0x7f080229;
        @DimenRes public static final int x291dp=0x7f08022a;
        @DimenRes public static final int x292dp=0x7f08022b;
        @DimenRes public static final int x293dp=0x7f08022c;
        @DimenRes public static final int x294dp=0x7f08022d;
        @DimenRes public static final int x295dp=0x7f08022e;
        @DimenRes public static final int x296dp=0x7f08022f;
        @DimenRes public static final int x297dp=0x7f080230;
        @DimenRes public static final int x298dp=0x7f080231;
        @DimenRes public static final int x299dp=0x7f080232;
        @DimenRes public static final int x29dp=0x7f080233;
        /**
         * x2dp sits between x29dp and x300dp for the same reason as x1dp. The ordering reflects
         * only the names, so its place says nothing about how large the dimension is. The
         * dimension value itself is not stored here; this table holds only the id for each name.
         */
        @DimenRes public static final int x2dp=0x7f080234;
        @DimenRes public static final int x300dp=0x7f080235;
        @DimenRes public static final int x301dp=0x7f080236;
        @DimenRes public static final int x302dp=0x7f080237;
        @DimenRes public static final int x303dp=0x7f080238;
        @DimenRes public static final int x304dp=0x7f080239;
        @DimenRes public static final int x305dp=0x7f08023a;
        @DimenRes public static final int x306dp=0x7f08023b;
        @DimenRes public static final int x307dp=0x7f08023c;
        @DimenRes public static final int x308dp=0x7f08023d;
        @DimenRes public static final int x309dp=0x7f08023e;
        @DimenRes public static final int x30dp=0x7f08023f;
        @DimenRes public static final int x30sp=0x7f080240;
        @DimenRes public static final int x310dp=0x7f080241;
        @DimenRes public static final int x311dp=0x7f080242;
        @DimenRes public static final int x312dp=0x7f080243;
        @DimenRes public static final int x313dp=0x7f080244;
        @DimenRes public static final int x314dp=0x7f080245;
        @DimenRes public static final int x315dp=0x7f080246;
        @DimenRes public static final int x316dp=0x7f080247;
        @DimenRes public static final int x317dp=0x7f080248;
        @DimenRes public static final int x318dp=0x7f080249;
        @DimenRes public static final int x319dp=0x7f08024a;
        @DimenRes public static final int x31dp=0x7f08024b;
        @DimenRes public static final int x320dp=0x7f08024c;
        @DimenRes public static final int x321dp=0x7f08024d;
        @DimenRes public static final int x322dp=0x7f08024e;
        @DimenRes public static final int x323dp=0x7f08024f;
        @DimenRes public static final int x324dp=0x7f080250;
        @DimenRes public static final int x325dp=0x7f080251;
        @DimenRes public static final int x326dp=0x7f080252;
        @DimenRes public static final int x327dp=0x7f080253;
        @DimenRes public static final int x328dp=0x7f080254;
        @DimenRes public static final int x329dp=0x7f080255;
        @DimenRes public static final int x32dp=0x7f080256;
        @DimenRes public static final int x330dp=0x7f080257;
        @DimenRes public static final int x331dp=0x7f080258;
        @DimenRes public static final int x332dp=0x7f080259;
        @DimenRes public static final int x333dp=0x7f08025a;
        @DimenRes public static final int x334dp=0x7f08025b;
        @DimenRes public static final int x335dp=0x7f08025c;
        @DimenRes public static final int x336dp=0x7f08025d;
        @DimenRes public static final int x337dp=0x7f08025e;
        @DimenRes public static final int x338dp=0x7f08025f;
        @DimenRes public static final int x339dp=0x7f080260;
        @DimenRes public static final int x33dp=0x7f080261;
        @DimenRes public static final int x33sp=0x7f080262;
        @DimenRes public static final int x340dp=0x7f080263;
        @DimenRes public static final int x341dp=0x7f080264;
        @DimenRes public static final int x342dp=0x7f080265;
        @DimenRes public static final int x343dp=0x7f080266;
        @DimenRes public static final int x344dp=0x7f080267;
        @DimenRes public static final int x345dp=0x7f080268;
        @DimenRes public static final int x346dp=0x7f080269;
        @DimenRes public static final int x347dp=0x7f08026a;
        @DimenRes public static final int x348dp=0x7f08026b;
        @DimenRes public static final int x349dp=0x7f08026c;
        @DimenRes public static final int x34dp=0x7f08026d;
        @DimenRes public static final int x350dp=0x7f08026e;
        @DimenRes public static final int x351dp=0x7f08026f;
        @DimenRes public static final int x352dp=0x7f080270;
        @DimenRes public static final int x353dp=0x7f080271;
        @DimenRes public static final int x354dp=0x7f080272;
        @DimenRes public static final int x355dp=0x7f080273;
        @DimenRes public static final int x356dp=0x7f080274;
        @DimenRes public static final int x357dp=0x7f080275;
        @DimenRes public static final int x358dp=0x7f080276;
        @DimenRes public static final int x359dp=0x7f080277;
        @DimenRes public static final int x35dp=0x7f080278;
        @DimenRes public static final int x35sp=0x7f080279;
        @DimenRes public static final int x360dp=0x7f08027a;
        /**
         * From x36dp on, most names have no sp twin beside them, yet the indexes stay contiguous.
         * x35sp is 0x0279, x360dp is 0x027a and x36dp is 0x027b, so within this range no other
         * name of this type sorts between adjacent lines.
         */
        @DimenRes public static final int x36dp=0x7f08027b;
        @DimenRes public static final int x37dp=0x7f08027c;
        @DimenRes public static final int x38dp=0x7f08027d;
        @DimenRes public static final int x39dp=0x7f08027e;
        @DimenRes public static final int x3dp=0x7f08027f;
        @DimenRes public static final int x40dp=0x7f080280;
        @DimenRes public static final int x41dp=0x7f080281;
        @DimenRes public static final int x42dp=0x7f080282;
        @DimenRes public static final int x43dp=0x7f080283;
        @DimenRes public static final int x44dp=0x7f080284;
        @DimenRes public static final int x45dp=0x7f080285;
        @DimenRes public static final int x45sp=0x7f080286;
        @DimenRes public static final int x46dp=0x7f080287;
        @DimenRes public static final int x47dp=0x7f080288;
        @DimenRes public static final int x48dp=0x7f080289;
        @DimenRes public static final int x49dp=0x7f08028a;
        @DimenRes public static final int x4dp=0x7f08028b;
        @DimenRes public static final int x50dp=0x7f08028c;
        @DimenRes public static final int x51dp=0x7f08028d;
        @DimenRes public static final int x52dp=0x7f08028e;
        @DimenRes public static final int x53dp=0x7f08028f;
        @DimenRes public static final int x54dp=0x7f080290;
        @DimenRes public static final int x55dp=0x7f080291;
        @DimenRes public static final int x56dp=0x7f080292;
        @DimenRes public static final int x57dp=0x7f080293;
        @DimenRes public static final int x58dp=0x7f080294;
        @DimenRes public static final int x59dp=0x7f080295;
        @DimenRes public static final int x5dp=0x7f080296;
        @DimenRes public static final int x60dp=0x7f080297;
        @DimenRes public static final int x61dp=0x7f080298;
        @DimenRes public static final int x62dp=0x7f080299;
        @DimenRes public static final int x63dp=0x7f08029a;
        @DimenRes public static final int x64dp=0x7f08029b;
        @DimenRes public static final int x65dp=0x7f08029c;
        @DimenRes public static final int x66dp=0x7f08029d;
        @DimenRes public static final int x67dp=0x7f08029e;
        @DimenRes public static final int x68dp=0x7f08029f;
        @DimenRes public static final int x69dp=0x7f0802a0;
        @DimenRes public static final int x6dp=0x7f0802a1;
        @DimenRes public static final int x6sp=0x7f0802a2;
        @DimenRes public static final int x70dp=0x7f0802a3;
        @DimenRes public static final int x71dp=0x7f0802a4;
        @DimenRes public static final int x72dp=0x7f0802a5;
        @DimenRes public static final int x73dp=0x7f0802a6;
        @DimenRes public static final int x74dp=0x7f0802a7;
        @DimenRes public static final int x75dp=0x7f0802a8;
        @DimenRes public static final int x76dp=0x7f0802a9;
        /**
         * This is the last entry, at index 0x02aa = 682. Together with 0x015c = 348 at the top,
         * that gives 682 − 348 + 1 = 335 ids in this class, matching one field per line. Each
         * value has to equal the id the packaged resources give that name. A stale id makes a
         * lookup return whatever dimension now sits at that index, or throw if no resource is
         * there.
         */
        @DimenRes public static final int x77dp=0x7f0802aa;
    }
}
