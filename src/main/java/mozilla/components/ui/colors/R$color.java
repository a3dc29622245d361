/*
 * Maps color names to int resource identifiers, one public static final field each, for Android
 * lookups such as Context.getColor(int). There is no code or state here. Each field is a constant
 * that javac copies into readers, so changing a number affects only code compiled afterwards. From
 * photonBlack at 2131100564 through photonYellow90, each value is one more than the last, so the
 * list order is also numeric order.
 */
package mozilla.components.ui.colors;

public final class R$color {
    /**
     * photonBlack opens the run at 2131100564, and the Blue family follows at 2131100565 through
     * 2131100574, ten steps of one.
     */
    public static final int photonBlack = 2131100564;
    public static final int photonBlue05 = 2131100565;
    public static final int photonBlue10 = 2131100566;
    public static final int photonBlue20 = 2131100567;
    public static final int photonBlue30 = 2131100568;
    public static final int photonBlue40 = 2131100569;
    public static final int photonBlue50 = 2131100570;
    public static final int photonBlue60 = 2131100571;
    public static final int photonBlue70 = 2131100572;
    public static final int photonBlue80 = 2131100573;
    public static final int photonBlue90 = 2131100574;
    /**
     * The DarkGrey family mixes plain and suffixed names across 2131100575 to 2131100591,
     * seventeen numbers. Each suffixed name comes right after its base, so photonDarkGrey05A45, at
     * 2131100576, sits between photonDarkGrey05 and photonDarkGrey10.
     */
    public static final int photonDarkGrey05 = 2131100575;
    public static final int photonDarkGrey05A45 = 2131100576;
    public static final int photonDarkGrey10 = 2131100577;
    public static final int photonDarkGrey20 = 2131100578;
    public static final int photonDarkGrey30 = 2131100579;
    public static final int photonDarkGrey30A95 = 2131100580;
    public static final int photonDarkGrey30A96 = 2131100581;
    public static final int photonDarkGrey40 = 2131100582;
    public static final int photonDarkGrey50 = 2131100583;
    public static final int photonDarkGrey60 = 2131100584;
    public static final int photonDarkGrey70 = 2131100585;
    public static final int photonDarkGrey80 = 2131100586;
    public static final int photonDarkGrey90 = 2131100587;
    public static final int photonDarkGrey90A40 = 2131100588;
    public static final int photonDarkGrey90A60 = 2131100589;
    public static final int photonDarkGrey90A95 = 2131100590;
    public static final int photonDarkGrey90A96 = 2131100591;
    /**
     * Green runs from 2131100592 to 2131100601, so a family with steps 05 through 90 takes ten
     * consecutive numbers.
     */
    public static final int photonGreen05 = 2131100592;
    public static final int photonGreen10 = 2131100593;
    public static final int photonGreen20 = 2131100594;
    public static final int photonGreen30 = 2131100595;
    public static final int photonGreen40 = 2131100596;
    public static final int photonGreen50 = 2131100597;
    public static final int photonGreen60 = 2131100598;
    public static final int photonGreen70 = 2131100599;
    public static final int photonGreen80 = 2131100600;
    public static final int photonGreen90 = 2131100601;
    /**
     * Grey starts at 10 rather than 05, so it spans nine numbers, from 2131100602 to 2131100610.
     */
    public static final int photonGrey10 = 2131100602;
    public static final int photonGrey20 = 2131100603;
    public static final int photonGrey30 = 2131100604;
    public static final int photonGrey40 = 2131100605;
    public static final int photonGrey50 = 2131100606;
    public static final int photonGrey60 = 2131100607;
    public static final int photonGrey70 = 2131100608;
    public static final int photonGrey80 = 2131100609;
    public static final int photonGrey90 = 2131100610;
    /**
     * Ink spans twelve numbers, from 2131100611 to 2131100622: ten plain steps plus two suffixed
     * names.
     */
    public static final int photonInk05 = 2131100611;
    public static final int photonInk10 = 2131100612;
    public static final int photonInk20 = 2131100613;
    public static final int photonInk20A48 = 2131100614;
    public static final int photonInk30 = 2131100615;
    public static final int photonInk40 = 2131100616;
    public static final int photonInk50 = 2131100617;
    public static final int photonInk60 = 2131100618;
    public static final int photonInk70 = 2131100619;
    public static final int photonInk80 = 2131100620;
    public static final int photonInk80A96 = 2131100621;
    public static final int photonInk90 = 2131100622;
    /**
     * LightGrey also spans twelve numbers, from 2131100623 to 2131100634, with its two suffixed
     * names placed after photonLightGrey05.
     */
    public static final int photonLightGrey05 = 2131100623;
    public static final int photonLightGrey05A40 = 2131100624;
    public static final int photonLightGrey05A60 = 2131100625;
    public static final int photonLightGrey10 = 2131100626;
    public static final int photonLightGrey20 = 2131100627;
    public static final int photonLightGrey30 = 2131100628;
    public static final int photonLightGrey40 = 2131100629;
    public static final int photonLightGrey50 = 2131100630;
    public static final int photonLightGrey60 = 2131100631;
    public static final int photonLightGrey70 = 2131100632;
    public static final int photonLightGrey80 = 2131100633;
    public static final int photonLightGrey90 = 2131100634;
    /**
     * Magenta begins at 50, which gives five numbers, from 2131100635 to 2131100639.
     */
    public static final int photonMagenta50 = 2131100635;
    public static final int photonMagenta60 = 2131100636;
    public static final int photonMagenta70 = 2131100637;
    public static final int photonMagenta80 = 2131100638;
    public static final int photonMagenta90 = 2131100639;
    /**
     * Orange takes the full ten steps, from 2131100640 to 2131100649.
     */
    public static final int photonOrange05 = 2131100640;
    public static final int photonOrange10 = 2131100641;
    public static final int photonOrange20 = 2131100642;
    public static final int photonOrange30 = 2131100643;
    public static final int photonOrange40 = 2131100644;
    public static final int photonOrange50 = 2131100645;
    public static final int photonOrange60 = 2131100646;
    public static final int photonOrange70 = 2131100647;
    public static final int photonOrange80 = 2131100648;
    public static final int photonOrange90 = 2131100649;
    /**
     * Pink takes 2131100650 to 2131100659.
     */
    public static final int photonPink05 = 2131100650;
    public static final int photonPink10 = 2131100651;
    public static final int photonPink20 = 2131100652;
    public static final int photonPink30 = 2131100653;
    public static final int photonPink40 = 2131100654;
    public static final int photonPink50 = 2131100655;
    public static final int photonPink60 = 2131100656;
    public static final int photonPink70 = 2131100657;
    public static final int photonPink80 = 2131100658;
    public static final int photonPink90 = 2131100659;
    /**
     * Purple takes 2131100660 to 2131100669.
     */
    public static final int photonPurple05 = 2131100660;
    public static final int photonPurple10 = 2131100661;
    public static final int photonPurple20 = 2131100662;
    public static final int photonPurple30 = 2131100663;
    public static final int photonPurple40 = 2131100664;
    public static final int photonPurple50 = 2131100665;
    public static final int photonPurple60 = 2131100666;
    public static final int photonPurple70 = 2131100667;
    public static final int photonPurple80 = 2131100668;
    public static final int photonPurple90 = 2131100669;
    /**
     * Red takes 2131100670 to 2131100679.
     */
    public static final int photonRed05 = 2131100670;
    public static final int photonRed10 = 2131100671;
    public static final int photonRed20 = 2131100672;
    public static final int photonRed30 = 2131100673;
    public static final int photonRed40 = 2131100674;
    public static final int photonRed50 = 2131100675;
    public static final int photonRed60 = 2131100676;
    public static final int photonRed70 = 2131100677;
    public static final int photonRed80 = 2131100678;
    public static final int photonRed90 = 2131100679;
    /**
     * Teal, like Magenta, starts at 50 and covers five numbers, from 2131100680 to 2131100684.
     */
    public static final int photonTeal50 = 2131100680;
    public static final int photonTeal60 = 2131100681;
    public static final int photonTeal70 = 2131100682;
    public static final int photonTeal80 = 2131100683;
    public static final int photonTeal90 = 2131100684;
    /**
     * Violet is the largest family, with eighteen numbers from 2131100685 to 2131100702: ten plain
     * steps plus eight suffixed names.
     */
    public static final int photonViolet05 = 2131100685;
    public static final int photonViolet10 = 2131100686;
    public static final int photonViolet20 = 2131100687;
    public static final int photonViolet20A60 = 2131100688;
    public static final int photonViolet30 = 2131100689;
    public static final int photonViolet40 = 2131100690;
    public static final int photonViolet40A12 = 2131100691;
    public static final int photonViolet40A30 = 2131100692;
    public static final int photonViolet50 = 2131100693;
    public static final int photonViolet50A32 = 2131100694;
    public static final int photonViolet50A48 = 2131100695;
    public static final int photonViolet60 = 2131100696;
    public static final int photonViolet70 = 2131100697;
    public static final int photonViolet70A12 = 2131100698;
    public static final int photonViolet70A80 = 2131100699;
    public static final int photonViolet80 = 2131100700;
    public static final int photonViolet90 = 2131100701;
    public static final int photonViolet90A20 = 2131100702;
    /**
     * photonWhite stands alone at 2131100703, between Violet and Yellow.
     */
    public static final int photonWhite = 2131100703;
    /**
     * Yellow closes the photon run, from 2131100704 to 2131100713.
     */
    public static final int photonYellow05 = 2131100704;
    public static final int photonYellow10 = 2131100705;
    public static final int photonYellow20 = 2131100706;
    public static final int photonYellow30 = 2131100707;
    public static final int photonYellow40 = 2131100708;
    public static final int photonYellow50 = 2131100709;
    public static final int photonYellow60 = 2131100710;
    public static final int photonYellow70 = 2131100711;
    public static final int photonYellow80 = 2131100712;
    public static final int photonYellow90 = 2131100713;
    /**
     * The two vector_tint fields sit 56 past photonYellow90, going from 2131100713 to 2131100769.
     * The 55 numbers in between have no field in this class.
     */
    public static final int vector_tint_color = 2131100769;
    public static final int vector_tint_theme_color = 2131100770;
}
