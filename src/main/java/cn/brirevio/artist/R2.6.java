package cn.brirevio.artist;

import android.support.annotation.DimenRes;

/**
 * Holds each value as a compile-time constant, so the value is copied into any class that reads
 * it, including annotation arguments. If a value here changes, every class that uses it must be
 * recompiled, or it will keep using the old number.
 */
public final class R2 {

  /**
   * The ids rise by exactly one from each entry to the next, in the order the names sort as
   * strings, not by the number inside the name. For example, x109dp is 2131231065 and x10dp is
   * 2131231066, because "x10dp" sorts after "x109dp" ('d' comes after '9'). Adding, removing or
   * renaming an entry shifts the id of every entry that sorts after it.
   */
  public final static class dimen {

    @DimenRes
    public final static int x104dp = 2131231060;

    @DimenRes
    public final static int x105dp = 2131231061;

    @DimenRes
    public final static int x106dp = 2131231062;

    @DimenRes
    public final static int x107dp = 2131231063;

    @DimenRes
    public final static int x108dp = 2131231064;

    @DimenRes
    public final static int x109dp = 2131231065;

    /**
     * This breaks from the numeric order: x10dp comes after x109dp and before x10sp, because these
     * names sort as strings.
     */
    @DimenRes
    public final static int x10dp = 2131231066;

    @DimenRes
    public final static int x10sp = 2131231067;

    /**
     * The id 2131231068 is two more than x10dp, because x10sp sits between them in string order.
     */
    @DimenRes
    public final static int x110dp = 2131231068;

    @DimenRes
    public final static int x111dp = 2131231069;

    @DimenRes
    public final static int x112dp = 2131231070;

    @DimenRes
    public final static int x113dp = 2131231071;

    @DimenRes
    public final static int x114dp = 2131231072;

    @DimenRes
    public final static int x115dp = 2131231073;

    @DimenRes
    public final static int x116dp = 2131231074;

    @DimenRes
    public final static int x117dp = 2131231075;

    @DimenRes
    public final static int x118dp = 2131231076;

    @DimenRes
    public final static int x119dp = 2131231077;

    @DimenRes
    public final static int x11dp = 2131231078;

    @DimenRes
    public final static int x11sp = 2131231079;

    @DimenRes
    public final static int x120dp = 2131231080;

    @DimenRes
    public final static int x121dp = 2131231081;

    @DimenRes
    public final static int x122dp = 2131231082;

    @DimenRes
    public final static int x123dp = 2131231083;

    @DimenRes
    public final static int x124dp = 2131231084;

    @DimenRes
    public final static int x125dp = 2131231085;

    @DimenRes
    public final static int x126dp = 2131231086;

    @DimenRes
    public final static int x127dp = 2131231087;

    @DimenRes
    public final static int x128dp = 2131231088;

    @DimenRes
    public final static int x129dp = 2131231089;

    @DimenRes
    public final static int x12dp = 2131231090;

    @DimenRes
    public final static int x12sp = 2131231091;

    @DimenRes
    public final static int x130dp = 2131231092;

    @DimenRes
    public final static int x131dp = 2131231093;

    @DimenRes
    public final static int x132dp = 2131231094;

    @DimenRes
    public final static int x133dp = 2131231095;

    @DimenRes
    public final static int x134dp = 2131231096;

    @DimenRes
    public final static int x135dp = 2131231097;

    @DimenRes
    public final static int x136dp = 2131231098;

    @DimenRes
    public final static int x137dp = 2131231099;

    @DimenRes
    public final static int x138dp = 2131231100;

    @DimenRes
    public final static int x139dp = 2131231101;

    @DimenRes
    public final static int x13dp = 2131231102;

    @DimenRes
    public final static int x13sp = 2131231103;

    @DimenRes
    public final static int x140dp = 2131231104;

    @DimenRes
    public final static int x141dp = 2131231105;

    @DimenRes
    public final static int x142dp = 2131231106;

    @DimenRes
    public final static int x143dp = 2131231107;

    @DimenRes
    public final static int x144dp = 2131231108;

    @DimenRes
    public final static int x145dp = 2131231109;

    @DimenRes
    public final static int x146dp = 2131231110;

    @DimenRes
    public final static int x147dp = 2131231111;

    @DimenRes
    public final static int x148dp = 2131231112;

    @DimenRes
    public final static int x149dp = 2131231113;

    @DimenRes
    public final static int x14dp = 2131231114;

    @DimenRes
    public final static int x14sp = 2131231115;

    @DimenRes
    public final static int x150dp = 2131231116;

    @DimenRes
    public final static int x151dp = 2131231117;

    @DimenRes
    public final static int x152dp = 2131231118;

    @DimenRes
    public final static int x153dp = 2131231119;

    @DimenRes
    public final static int x154dp = 2131231120;

    @DimenRes
    public final static int x155dp = 2131231121;

    @DimenRes
    public final static int x156dp = 2131231122;

    @DimenRes
    public final static int x157dp = 2131231123;

    @DimenRes
    public final static int x158dp = 2131231124;

    @DimenRes
    public final static int x159dp = 2131231125;

    @DimenRes
    public final static int x15dp = 2131231126;

    @DimenRes
    public final static int x15sp = 2131231127;

    @DimenRes
    public final static int x160dp = 2131231128;

    @DimenRes
    public final static int x161dp = 2131231129;

    @DimenRes
    public final static int x162dp = 2131231130;

    @DimenRes
    public final static int x163dp = 2131231131;

    @DimenRes
    public final static int x164dp = 2131231132;

    @DimenRes
    public final static int x165dp = 2131231133;

    @DimenRes
    public final static int x166dp = 2131231134;

    @DimenRes
    public final static int x167dp = 2131231135;

    @DimenRes
    public final static int x168dp = 2131231136;

    @DimenRes
    public final static int x169dp = 2131231137;

    @DimenRes
    public final static int x16dp = 2131231138;

    @DimenRes
    public final static int x16sp = 2131231139;

    @DimenRes
    public final static int x170dp = 2131231140;

    @DimenRes
    public final static int x171dp = 2131231141;

    @DimenRes
    public final static int x172dp = 2131231142;

    @DimenRes
    public final static int x173dp = 2131231143;

    @DimenRes
    public final static int x174dp = 2131231144;

    @DimenRes
    public final static int x175dp = 2131231145;

    @DimenRes
    public final static int x176dp = 2131231146;

    @DimenRes
    public final static int x177dp = 2131231147;

    @DimenRes
    public final static int x178dp = 2131231148;

    @DimenRes
    public final static int x179dp = 2131231149;

    @DimenRes
    public final static int x17dp = 2131231150;

    @DimenRes
    public final static int x17sp = 2131231151;

    @DimenRes
    public final static int x180dp = 2131231152;

    @DimenRes
    public final static int x181dp = 2131231153;

    @DimenRes
    public final static int x182dp = 2131231154;

    @DimenRes
    public final static int x183dp = 2131231155;

    @DimenRes
    public final static int x184dp = 2131231156;

    @DimenRes
    public final static int x185dp = 2131231157;

    @DimenRes
    public final static int x186dp = 2131231158;

    @DimenRes
    public final static int x187dp = 2131231159;

    @DimenRes
    public final static int x188dp = 2131231160;

    @DimenRes
    public final static int x189dp = 2131231161;

    @DimenRes
    public final static int x18dp = 2131231162;

    @DimenRes
    public final static int x18sp = 2131231163;

    @DimenRes
    public final static int x190dp = 2131231164;

    @DimenRes
    public final static int x191dp = 2131231165;

    @DimenRes
    public final static int x192dp = 2131231166;

    @DimenRes
    public final static int x193dp = 2131231167;

    @DimenRes
    public final static int x194dp = 2131231168;

    @DimenRes
    public final static int x195dp = 2131231169;

    @DimenRes
    public final static int x196dp = 2131231170;

    @DimenRes
    public final static int x197dp = 2131231171;

    @DimenRes
    public final static int x198dp = 2131231172;

    @DimenRes
    public final static int x199dp = 2131231173;

    @DimenRes
    public final static int x19dp = 2131231174;

    @DimenRes
    public final static int x19sp = 2131231175;

    /**
     * x1dp comes after x19sp and before x200dp. That is string order: "x1d" sorts after "x19" and
     * before "x2".
     */
    @DimenRes
    public final static int x1dp = 2131231176;

    @DimenRes
    public final static int x200dp = 2131231177;

    @DimenRes
    public final static int x201dp = 2131231178;

    @DimenRes
    public final static int x202dp = 2131231179;

    @DimenRes
    public final static int x203dp = 2131231180;

    @DimenRes
    public final static int x204dp = 2131231181;

    @DimenRes
    public final static int x205dp = 2131231182;

    @DimenRes
    public final static int x206dp = 2131231183;

    @DimenRes
    public final static int x207dp = 2131231184;

    @DimenRes
    public final static int x208dp = 2131231185;

    @DimenRes
    public final static int x209dp = 2131231186;

    @DimenRes
    public final static int x20dp = 2131231187;

    @DimenRes
    public final static int x20sp = 2131231188;

    @DimenRes
    public final static int x210dp = 2131231189;

    @DimenRes
    public final static int x211dp = 2131231190;

    @DimenRes
    public final static int x212dp = 2131231191;

    @DimenRes
    public final static int x213dp = 2131231192;

    @DimenRes
    public final static int x214dp = 2131231193;

    @DimenRes
    public final static int x215dp = 2131231194;

    @DimenRes
    public final static int x216dp = 2131231195;

    @DimenRes
    public final static int x217dp = 2131231196;

    @DimenRes
    public final static int x218dp = 2131231197;

    @DimenRes
    public final static int x219dp = 2131231198;

    @DimenRes
    public final static int x21dp = 2131231199;

    @DimenRes
    public final static int x220dp = 2131231200;

    @DimenRes
    public final static int x221dp = 2131231201;

    @DimenRes
    public final static int x222dp = 2131231202;

    @DimenRes
    public final static int x223dp = 2131231203;

    @DimenRes
    public final static int x224dp = 2131231204;

    @DimenRes
    public final static int x225dp = 2131231205;

    @DimenRes
    public final static int x226dp = 2131231206;

    @DimenRes
    public final static int x227dp = 2131231207;

    @DimenRes
    public final static int x228dp = 2131231208;

    @DimenRes
    public final static int x229dp = 2131231209;

    @DimenRes
    public final static int x22dp = 2131231210;

    @DimenRes
    public final static int x22sp = 2131231211;

    @DimenRes
    public final static int x230dp = 2131231212;

    @DimenRes
    public final static int x231dp = 2131231213;

    @DimenRes
    public final static int x232dp = 2131231214;

    @DimenRes
    public final static int x233dp = 2131231215;

    @DimenRes
    public final static int x234dp = 2131231216;

    @DimenRes
    public final static int x235dp = 2131231217;

    @DimenRes
    public final static int x236dp = 2131231218;

    @DimenRes
    public final static int x237dp = 2131231219;

    @DimenRes
    public final static int x238dp = 2131231220;

    @DimenRes
    public final static int x239dp = 2131231221;

    @DimenRes
    public final static int x23dp = 2131231222;

    @DimenRes
    public final static int x23sp = 2131231223;

    @DimenRes
    public final static int x240dp = 2131231224;

    @DimenRes
    public final static int x241dp = 2131231225;

    @DimenRes
    public final static int x242dp = 2131231226;

    @DimenRes
    public final static int x243dp = 2131231227;

    @DimenRes
    public final static int x244dp = 2131231228;

    @DimenRes
    public final static int x245dp = 2131231229;

    @DimenRes
    public final static int x246dp = 2131231230;

    @DimenRes
    public final static int x247dp = 2131231231;

    @DimenRes
    public final static int x248dp = 2131231232;

    @DimenRes
    public final static int x249dp = 2131231233;

    @DimenRes
    public final static int x24dp = 2131231234;

    @DimenRes
    public final static int x24sp = 2131231235;

    @DimenRes
    public final static int x250dp = 2131231236;

    @DimenRes
    public final static int x251dp = 2131231237;

    @DimenRes
    public final static int x252dp = 2131231238;

    @DimenRes
    public final static int x253dp = 2131231239;

    @DimenRes
    public final static int x254dp = 2131231240;

    @DimenRes
    public final static int x255dp = 2131231241;

    @DimenRes
    public final static int x256dp = 2131231242;

    @DimenRes
    public final static int x257dp = 2131231243;

    @DimenRes
    public final static int x258dp = 2131231244;

    @DimenRes
    public final static int x259dp = 2131231245;

    @DimenRes
    public final static int x25dp = 2131231246;

    @DimenRes
    public final static int x25sp = 2131231247;

    @DimenRes
    public final static int x260dp = 2131231248;

    @DimenRes
    public final static int x261dp = 2131231249;

    @DimenRes
    public final static int x262dp = 2131231250;

    @DimenRes
    public final static int x263dp = 2131231251;

    @DimenRes
    public final static int x264dp = 2131231252;

    @DimenRes
    public final static int x265dp = 2131231253;

    @DimenRes
    public final static int x266dp = 2131231254;

    @DimenRes
    public final static int x267dp = 2131231255;

    @DimenRes
    public final static int x268dp = 2131231256;

    @DimenRes
    public final static int x269dp = 2131231257;

    @DimenRes
    public final static int x26dp = 2131231258;

    @DimenRes
    public final static int x270dp = 2131231259;

    @DimenRes
    public final static int x271dp = 2131231260;

    @DimenRes
    public final static int x272dp = 2131231261;

    @DimenRes
    public final static int x273dp = 2131231262;

    @DimenRes
    public final static int x274dp = 2131231263;

    @DimenRes
    public final static int x275dp = 2131231264;

    @DimenRes
    public final static int x276dp = 2131231265;

    @DimenRes
    public final static int x277dp = 2131231266;

    @DimenRes
    public final static int x278dp = 2131231267;

    @DimenRes
    public final static int x279dp = 2131231268;

    @DimenRes
    public final static int x27dp = 2131231269;

    @DimenRes
    public final static int x280dp = 2131231270;

    @DimenRes
    public final static int x281dp = 2131231271;

    @DimenRes
    public final static int x282dp = 2131231272;

    @DimenRes
    public final static int x283dp = 2131231273;

    @DimenRes
    public final static int x284dp = 2131231274;

    @DimenRes
    public final static int x285dp = 2131231275;

    @DimenRes
    public final static int x286dp = 2131231276;

    @DimenRes
    public final static int x287dp = 2131231277;

    @DimenRes
    public final static int x288dp = 2131231278;

    @DimenRes
    public final static int x289dp = 2131231279;

    @DimenRes
    public final static int x28dp = 2131231280;

    @DimenRes
    public final static int x28sp = 2131231281;

    @DimenRes
    public final static int x290dp = 2131231282;

    @DimenRes
    public final static int x291dp = 2131231283;

    @DimenRes
    public final static int x292dp = 2131231284;

    @DimenRes
    public final static int x293dp = 2131231285;

    @DimenRes
    public final static int x294dp = 2131231286;

    @DimenRes
    public final static int x295dp = 2131231287;

    @DimenRes
    public final static int x296dp = 2131231288;

    @DimenRes
    public final static int x297dp = 2131231289;

    @DimenRes
    public final static int x298dp = 2131231290;

    @DimenRes
    public final static int x299dp = 2131231291;

    @DimenRes
    public final static int x29dp = 2131231292;

    /**
     * x2dp comes after x29dp and right before x300dp, which follows the same string-order rule as
     * x1dp.
     */
    @DimenRes
    public final static int x2dp = 2131231293;

    @DimenRes
    public final static int x300dp = 2131231294;

    @DimenRes
    public final static int x301dp = 2131231295;

    @DimenRes
    public final static int x302dp = 2131231296;

    @DimenRes
    public final static int x303dp = 2131231297;

    @DimenRes
    public final static int x304dp = 2131231298;

    @DimenRes
    public final static int x305dp = 2131231299;

    @DimenRes
    public final static int x306dp = 2131231300;

    @DimenRes
    public final static int x307dp = 2131231301;

    @DimenRes
    public final static int x308dp = 2131231302;

    @DimenRes
    public final static int x309dp = 2131231303;

    @DimenRes
    public final static int x30dp = 2131231304;

    @DimenRes
    public final static int x30sp = 2131231305;

    @DimenRes
    public final static int x310dp = 2131231306;

    @DimenRes
    public final static int x311dp = 2131231307;

    @DimenRes
    public final static int x312dp = 2131231308;

    @DimenRes
    public final static int x313dp = 2131231309;

    @DimenRes
    public final static int x314dp = 2131231310;

    @DimenRes
    public final static int x315dp = 2131231311;

    @DimenRes
    public final static int x316dp = 2131231312;

    @DimenRes
    public final static int x317dp = 2131231313;

    @DimenRes
    public final static int x318dp = 2131231314;

    @DimenRes
    public final static int x319dp = 2131231315;

    @DimenRes
    public final static int x31dp = 2131231316;

    @DimenRes
    public final static int x320dp = 2131231317;

    @DimenRes
    public final static int x321dp = 2131231318;

    @DimenRes
    public final static int x322dp = 2131231319;

    @DimenRes
    public final static int x323dp = 2131231320;

    @DimenRes
    public final static int x324dp = 2131231321;

    @DimenRes
    public final static int x325dp = 2131231322;

    @DimenRes
    public final static int x326dp = 2131231323;

    @DimenRes
    public final static int x327dp = 2131231324;

    @DimenRes
    public final static int x328dp = 2131231325;

    @DimenRes
    public final static int x329dp = 2131231326;

    @DimenRes
    public final static int x32dp = 2131231327;

    @DimenRes
    public final static int x330dp = 2131231328;

    @DimenRes
    public final static int x331dp = 2131231329;

    @DimenRes
    public final static int x332dp = 2131231330;

    @DimenRes
    public final static int x333dp = 2131231331;

    @DimenRes
    public final static int x334dp = 2131231332;

    @DimenRes
    public final static int x335dp = 2131231333;

    @DimenRes
    public final static int x336dp = 2131231334;

    @DimenRes
    public final static int x337dp = 2131231335;

    @DimenRes
    public final static int x338dp = 2131231336;

    @DimenRes
    public final static int x339dp = 2131231337;

    @DimenRes
    public final static int x33dp = 2131231338;

    @DimenRes
    public final static int x33sp = 2131231339;

    @DimenRes
    public final static int x340dp = 2131231340;

    @DimenRes
    public final static int x341dp = 2131231341;

    @DimenRes
    public final static int x342dp = 2131231342;

    @DimenRes
    public final static int x343dp = 2131231343;

    @DimenRes
    public final static int x344dp = 2131231344;

    @DimenRes
    public final static int x345dp = 2131231345;

    @DimenRes
    public final static int x346dp = 2131231346;

    @DimenRes
    public final static int x347dp = 2131231347;

    @DimenRes
    public final static int x348dp = 2131231348;

    @DimenRes
    public final static int x349dp = 2131231349;

    @DimenRes
    public final static int x34dp = 2131231350;

    @DimenRes
    public final static int x350dp = 2131231351;

    @DimenRes
    public final static int x351dp = 2131231352;

    @DimenRes
    public final static int x352dp = 2131231353;

    @DimenRes
    public final static int x353dp = 2131231354;

    @DimenRes
    public final static int x354dp = 2131231355;

    @DimenRes
    public final static int x355dp = 2131231356;

    @DimenRes
    public final static int x356dp = 2131231357;

    @DimenRes
    public final static int x357dp = 2131231358;

    @DimenRes
    public final static int x358dp = 2131231359;

    @DimenRes
    public final static int x359dp = 2131231360;

    @DimenRes
    public final static int x35dp = 2131231361;

    @DimenRes
    public final static int x35sp = 2131231362;

    /**
     * From here on, each two-digit name is followed by its single-digit neighbour: x36dp through
     * x39dp, then x3dp (2131231368), then x40dp. No three-digit names appear after x360dp, so the
     * id goes up by one for each name.
     */
    @DimenRes
    public final static int x360dp = 2131231363;

    @DimenRes
    public final static int x36dp = 2131231364;

    @DimenRes
    public final static int x37dp = 2131231365;

    @DimenRes
    public final static int x38dp = 2131231366;

    @DimenRes
    public final static int x39dp = 2131231367;

    /**
     * x3dp comes only after every name beginning with "x3" and a digit. Its id therefore lies
     * between x39dp and x40dp, not near x30dp.
     */
    @DimenRes
    public final static int x3dp = 2131231368;

    @DimenRes
    public final static int x40dp = 2131231369;

    @DimenRes
    public final static int x41dp = 2131231370;

    @DimenRes
    public final static int x42dp = 2131231371;

    @DimenRes
    public final static int x43dp = 2131231372;

    @DimenRes
    public final static int x44dp = 2131231373;

    @DimenRes
    public final static int x45dp = 2131231374;

    /**
     * This is one of the few sp names. The name sorts right after x45dp, so it takes the next id,
     * and x46dp moves up by one.
     */
    @DimenRes
    public final static int x45sp = 2131231375;

    @DimenRes
    public final static int x46dp = 2131231376;

    @DimenRes
    public final static int x47dp = 2131231377;

    @DimenRes
    public final static int x48dp = 2131231378;

    @DimenRes
    public final static int x49dp = 2131231379;

    @DimenRes
    public final static int x4dp = 2131231380;

    @DimenRes
    public final static int x50dp = 2131231381;

    @DimenRes
    public final static int x51dp = 2131231382;

    @DimenRes
    public final static int x52dp = 2131231383;

    @DimenRes
    public final static int x53dp = 2131231384;

    @DimenRes
    public final static int x54dp = 2131231385;

    @DimenRes
    public final static int x55dp = 2131231386;

    @DimenRes
    public final static int x56dp = 2131231387;

    @DimenRes
    public final static int x57dp = 2131231388;

    @DimenRes
    public final static int x58dp = 2131231389;

    @DimenRes
    public final static int x59dp = 2131231390;

    @DimenRes
    public final static int x5dp = 2131231391;

    @DimenRes
    public final static int x60dp = 2131231392;

    @DimenRes
    public final static int x61dp = 2131231393;

    @DimenRes
    public final static int x62dp = 2131231394;

    @DimenRes
    public final static int x63dp = 2131231395;

    @DimenRes
    public final static int x64dp = 2131231396;

    @DimenRes
    public final static int x65dp = 2131231397;

    @DimenRes
    public final static int x66dp = 2131231398;

    @DimenRes
    public final static int x67dp = 2131231399;

    @DimenRes
    public final static int x68dp = 2131231400;

    @DimenRes
    public final static int x69dp = 2131231401;

    @DimenRes
    public final static int x6dp = 2131231402;

    /**
     * x6sp follows x6dp with the next id, because "dp" sorts before "sp" after the same prefix.
     */
    @DimenRes
    public final static int x6sp = 2131231403;

    @DimenRes
    public final static int x70dp = 2131231404;

    @DimenRes
    public final static int x71dp = 2131231405;

    @DimenRes
    public final static int x72dp = 2131231406;

    @DimenRes
    public final static int x73dp = 2131231407;

    @DimenRes
    public final static int x74dp = 2131231408;

    @DimenRes
    public final static int x75dp = 2131231409;

    @DimenRes
    public final static int x76dp = 2131231410;

    @DimenRes
    public final static int x77dp = 2131231411;

    @DimenRes
    public final static int x78dp = 2131231412;

    @DimenRes
    public final static int x79dp = 2131231413;

    @DimenRes
    public final static int x7dp = 2131231414;

    @DimenRes
    public final static int x80dp = 2131231415;

    @DimenRes
    public final static int x81dp = 2131231416;

    @DimenRes
    public final static int x82dp = 2131231417;

    @DimenRes
    public final static int x83dp = 2131231418;

    @DimenRes
    public final static int x84dp = 2131231419;

    @DimenRes
    public final static int x85dp = 2131231420;

    @DimenRes
    public final static int x86dp = 2131231421;

    /**
     * x87dp is the largest id in this class. An entry added after it in string order would get
     * 2131231423, but one added earlier in that order would shift the ids after it.
     */
    @DimenRes
    public final static int x87dp = 2131231422;
  }
}
