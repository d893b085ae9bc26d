/*
 * Gathers the app's shared constants in one static class: link URLs built by joining a value to
 * one of two query prefixes, a broadcast action name, preference keys, a content URI and URI
 * schemes derived from one private app name, bit flags, two proverb text tables, and resource-ID
 * tables for widget frames, clock digits and frame animations. The only work done here is string
 * concatenation and Uri parsing when the class loads. The tables are read by index, so their
 * shapes are coupled: each widget row has sMaxCount entries, each clock style row pairs with one
 * colon entry, and each animation row pairs with an interval row of the same length.
 */
package org.garvivo.android.mukitamago;

import android.net.Uri;

public class Config {
	/**
	 * Prefix for the type=pub links. The value after val= is appended as written, so each LINK_
	 * constant built on it is the prefix followed by that value.
	 */
	private static final String BASE_PUB =
		"http://market.example/lite/market.php?from=mukitamago&type=pub&val=";
	
	/**
	 * Prefix for the type=detail links. The four detail links below append a package name to it,
	 * so LINK_THIS_APP ends in val=org.garvivo.android.mukitamago.
	 */
	private static final String BASE_DETAIL =
		"http://market.example/lite/market.php?from=mukitamago&type=detail&val=";
	
	public static final String LINK_URUMADELVI =
		BASE_PUB + "Example Artists";
	
	public static final String LINK_GARVIVO =
		BASE_PUB + "example.apps.pub";
	
	public static final String LINK_BAROKWARKS =
		BASE_PUB + "examplestudio";
	
	/**
	 * Built from the detail prefix like the three LINK_PESO_ constants. It differs only in the
	 * package name appended after val=.
	 */
	public static final String LINK_FULL_VERSION =
		BASE_DETAIL + "org.garvivo.android.mukitamagofull";

	public static final String LINK_THIS_APP =
		BASE_DETAIL + "org.garvivo.android.mukitamago";
	
	public static final String LINK_PESO_MAWASHI =
		BASE_DETAIL + "org.garvivo.android.pesomawashi";
	
	public static final String LINK_PESO_MEMO =
		BASE_DETAIL + "org.garvivo.android.pesomemo";
	
	public static final String LINK_PESO_CLOCK =
		BASE_DETAIL + "org.garvivo.android.pesoclocklite";
	
	/**
	 * Stands alone and does not use BASE_PUB or BASE_DETAIL.
	 */
	public static final String LINK_DECO =
		"http://deco.example/?ct=a";
	
	/**
	 * Action string for the expression-change broadcast. Sender and receiver must use this same
	 * constant, because the match is on the exact text.
	 */
	public static final String ACTION_EXPRESSION_CHANGED = "action_expression_changed";
	
	/**
	 * Preference keys. Renaming a value changes where the setting is stored, so a value saved
	 * under the old key is no longer found under the new one.
	 */
	public static final String PREF_KEY_WALLPAPER              = "pref_key_wallpaper";
	public static final String PREF_KEY_CLOCK_FONT             = "pref_key_clock_font";
	public static final String PREF_KEY_EXPRESSION             = "pref_key_expression";
	public static final String PREF_KEY_CLOCK_STYLE            = "pref_key_clock_style";
	public static final String PREF_KEY_LAST_TIME              = "pref_key_last_time";
	
	/**
	 * Shared root for both URI schemes and CONTENT_URI. Changing it changes all three at once.
	 */
	private static final String THIS_APP               = "mukitamago";
	private static final String PKG_BASE               = "org.garvivo.android.";
	
	/**
	 * Derived schemes: THIS_APP plus a digit gives "mukitamago1" and "mukitamago2".
	 */
	public static final String URI_SCHEME1 = THIS_APP + "1";
	public static final String URI_SCHEME2 = THIS_APP + "2";
	
	/**
	 * Each flag is a distinct power of two, so flags can be combined with | and tested with &. For
	 * example, FLAG_EXPRESSION1 | FLAG_EXPRESSION3 is 0x05, and all six together give 0x3F (63).
	 */
	public static final int FLAG_EXPRESSION1 = 0x01;
	public static final int FLAG_EXPRESSION2 = 0x02;
	public static final int FLAG_EXPRESSION3 = 0x04;
	public static final int FLAG_EXPRESSION4 = 0x08;
	public static final int FLAG_EXPRESSION5 = 0x10;
	public static final int FLAG_EXPRESSION6 = 0x20;
	
	public static final Uri CONTENT_URI = Uri.parse("content://" + PKG_BASE + THIS_APP);
	
	/**
	 * Equals the length of every row in sMukitamagoWidgetRes (7 + 6 + 6 + 13 + 2 + 15 = 49). Valid
	 * indices into a row are therefore 0 to sMaxCount - 1, that is 0 to 48.
	 */
	public static final int sMaxCount = 49;
	
	/**
	 * 32 Japanese messages, each a bracketed proverb title followed by two lines separated by \n.
	 * The array is indexed from 0 to 31.
	 */
	public static final String sMessage[] = {
		"【一期一会】\nとにかく出会いを大切にしなきゃならんようだ。\nつまり、ストロベリー的な事だな。", 
		"【せいては事を仕損ずる】\nなんだか急いじゃダメって事らしいぞ。\nとりあえず寝とこ。", 
		"【石の上にも三年】\n我慢しろって事でヨロシク♪\nこのアプリをアンインしたくなっても我慢して", 
		"【だって玉子だもの】\nわけがわからん。\n何がなんだか、さっぱりだよ。", 
		"【悪事千里を走る】\n悪い事をするとみんなに知られちゃうらしい。\nこのアプリをアンインすると特にヤバイそうだ。", 
		"【明日は明日の風がふく】\nまあ、あれだ。テキトーだ。テキトー！\n有料版はお金がかかるとか心配してもしかたない。", 
		"【当たるも八卦、当たらぬも八卦】\n占いを気にし過ぎちゃダメって事だな。\n朝の占いとかもテキトーに見ないとね。", 
		"【雨だれ石をうがつ】\n何だか根気良く続ければ、成功するって事らしい。\n…はやく人間になりたい。", 
		"【雨降って地固まる】\n悪い事があっても、結果良くなっちゃったよーみたいな。\n調子いいな。", 
		"【案ずるより産むがやすし】\nとにかく、やっちゃいなよ！\n…ていう意味だって。テキトーだね。", 
		"【急がば回れ】\n急いでいても、あえて安全で遠い道へ回れ！\n…だって。遅刻の言い訳になりそう。", 
		"【一を聞いて十を知る】\nとにかくすぐ解っちゃう事みたい。\n頭が良い子ちゃんの事だね…多分。", 
		"【いわしの頭も信心から】\n変な物でも信じれば、ありがたく思えちゃうみたい。\nこのアプリも神アプリかも。", 
		"【うそつきは泥棒の始まり】\n簡単に言うと、ウソは駄目って事らしい。\n鼻がのびたり、舌を抜かれたりするしね。", 
		"【壁に耳あリ障子に目あリ】\n注意しないと内緒話が人にもれるよって事らしい。\nなんだか面倒", 
		"【果報は寝て待て】\n良い事は自然にやって来るって事みたいだけど。\nテキトーな事いってるな。", 
		"【聞いて極楽、見て地獄】\n実際に見るとダメだこりゃ…って事みたい。\nアプリのＤＬ前、ＤＬ後って事かな。", 
		"【君子、危うきに近寄らず】\n賢いヤツは、危ない事に近寄らないって事らしい。\n変な玉子のアプリなんかもＤＬしないし！", 
		"【光陰矢のごとし】\nなんか、時間がたつのは早いね～\n…だって。", 
		"【郷に入っては郷に従え】\nその場所のルールに従いなさいって事のようです。\n勝手に個性出したり、主張したりはＮＧのようです。", 
		"【弘法、筆を選ばず】\n達人なら、駄目な道具でも上手くやるらしい。\nケータイが圏外でも話せるらしいよ。", 
		"【転んでもただでは起きぬ】\n失敗しても、何か得をみつけようって事みたい。\nお金が落ちてたら、とりあえず転んでおこう。", 
		"【さわらぬ神にたたりなし】\n何か、関わらなければ安全だよって事らしい。\n妙なアプリはダウンロードしない事！", 
		"【三人寄れば文殊の知恵】\n人が集まれば良い事を思いつくぜ！って事らしい。\n我々は全員集まると喧嘩になるけどね♪", 
		"【自業自得】\n自分がした悪い事で自分が苦しむ的な事だそうな。\nこのアプリをＤＬした時、罪悪感はありませんでしたか？", 
		"【地獄の沙汰も金次第】\n世の中お金だよ…って事みたい。\nせちがらいね。", 
		"【失敗は成功のもと】\n失敗から学べば、次に成功するって事みたい。\nこんなアプリはもう二度とＤＬしちゃ駄目だよ。", 
		"【千里の道も一歩より起こる】\n大変な事もコツコツやると良いらしい。\n明日やろう…とかも駄目なようだ。", 
		"【ただより高いものはない】\n無料で得たつもりでも広告とか見せられて結局は損。\n…なら有料版だね。", 
		"【短気は損気】\n短気だと損をするらしい。\n初めてスマホに機種した時の事を思い出す。", 
		"【沈黙は金】\n黙ってた方が良いよ！的な事らしい。\nその方が説得力あるんだって。", 
		"【鉄は熱いうちに打て】\n新しい事はやる気があるうちにやれって事らしい。\nアプリなんかも時間がたつとすぐ飽きるしね。", 
	};
	
	/**
	 * Also holds 32 entries, so any index from 0 to 31 that is valid for sMessage is valid here
	 * too. Adding to one array without the other breaks that pairing.
	 */
	public static final String sMessageEn[] = {
		"Love blinds a man to all imperfections.", 
		"It takes two to make a quarrel.", 
		"Empty vessels make the most sound.", 
		"We never meet without a parting.", 
		"Bad news has wings.", 
		"After a storm comes a calm.", 
		"Fear is often greater than the danger.", 
		"Tomorrow is another day.", 
		"Don't whistle till you are out of the wood.", 
		"A wise person profits by his mistakes", 
		"If each would sweep before the door, we should have a clean city", 
		"The eagle does not catch flies", 
		"Not to halloo until one is out of the wood", 
		"Two heads are better than one", 
		"There is no accounting for taste", 
		"Cast no dirt in the well that gives you water", 
		"Every dog has his day", 
		"Haste is waste", 
		"Union is strength", 
		"One good turn deserves another", 
		"See Naples and then die", 
		"A good beginning makes a good ending", 
		"To lose is to win.", 
		"Manners and money make a gentleman.", 
		"Everything comes to him who waits.", 
		"You must sow before you can reap.", 
		"Care killed a cat.", 
		"A fox is not caught twice in the same snare.", 
		"Next year is the devil's joke.", 
		"Pleasure is the source of pain.", 
		"Heavy work in youth is quiet rest in old age.", 
		"Good comes out of evil.", 
	};
	
	/**
	 * Six rows of 49 drawable IDs each. Indices 0 to 31 are identical in every row: 02 at 0–6, 03
	 * at 7–12, 04 at 13–18 and 05 at 19–31. From index 32 each row uses its own variant (no suffix
	 * for row 0, then a to e for rows 1 to 5): 06 at 32, 07 at 33, 08 at 34–39, 09 at 40, 08 at
	 * 41, 09 at 42, 08 at 43–47 and 01 at index 48.
	 */
	public static final int sMukitamagoWidgetRes[][] = {
		{
			R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s,
			R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s,
			R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s,
			R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s,
			R.drawable.mm_wi_06_s, R.drawable.mm_wi_07_s, 
			R.drawable.mm_wi_08_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_09_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_09_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_08_s, R.drawable.mm_wi_01_s, 
		},
		{
			R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s,
			R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s,
			R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s,
			R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, 
			R.drawable.mm_wi_06a_s, R.drawable.mm_wi_07a_s, 
			R.drawable.mm_wi_08a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_09a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_09a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_08a_s, R.drawable.mm_wi_01a_s, 
		},
		{
			R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s,
			R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s,
			R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s,
			R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, 
			R.drawable.mm_wi_06b_s, R.drawable.mm_wi_07b_s, 
			R.drawable.mm_wi_08b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_09b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_09b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_08b_s, R.drawable.mm_wi_01b_s, 
		},
		{
			R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s,
			R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s,
			R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s,
			R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, 
			R.drawable.mm_wi_06c_s, R.drawable.mm_wi_07c_s, 
			R.drawable.mm_wi_08c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_09c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_09c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_08c_s, R.drawable.mm_wi_01c_s, 
		},
		{
			R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s,
			R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s,
			R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s,
			R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, 
			R.drawable.mm_wi_06d_s, R.drawable.mm_wi_07d_s, 
			R.drawable.mm_wi_08d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_09d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_09d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_08d_s, R.drawable.mm_wi_01d_s, 
		},
		{
			R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s, R.drawable.mm_wi_02_s,
			R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s, R.drawable.mm_wi_03_s,
			R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s, R.drawable.mm_wi_04_s,
			R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, R.drawable.mm_wi_05_s, 
			R.drawable.mm_wi_06e_s, R.drawable.mm_wi_07e_s, 
			R.drawable.mm_wi_08e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_09e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_09e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_08e_s, R.drawable.mm_wi_01e_s, 
		},
	};

	/**
	 * Clock digit images by style. Each row has 11 entries: the image for digit d sits at index d
	 * (0–9), and index 10 holds R.drawable.dummy. So the digit 7 of style 1 is sClockRes[1][7] =
	 * R.drawable.g_7.
	 */
	public static final int sClockRes[][] = {
		{
			R.drawable.f_0,
			R.drawable.f_1,
			R.drawable.f_2,
			R.drawable.f_3,
			R.drawable.f_4,
			R.drawable.f_5,
			R.drawable.f_6,
			R.drawable.f_7,
			R.drawable.f_8,
			R.drawable.f_9,
			R.drawable.dummy,
		},
		{
			R.drawable.g_0,
			R.drawable.g_1,
			R.drawable.g_2,
			R.drawable.g_3,
			R.drawable.g_4,
			R.drawable.g_5,
			R.drawable.g_6,
			R.drawable.g_7,
			R.drawable.g_8,
			R.drawable.g_9,
			R.drawable.dummy,
		},
		{
			R.drawable.s_0,
			R.drawable.s_1,
			R.drawable.s_2,
			R.drawable.s_3,
			R.drawable.s_4,
			R.drawable.s_5,
			R.drawable.s_6,
			R.drawable.s_7,
			R.drawable.s_8,
			R.drawable.s_9,
			R.drawable.dummy,
		},
		// this style has no digit images
		{
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			0,
			R.drawable.dummy,
		},
	};
	
	/**
	 * One colon image per clock style, in the same row order as sClockRes. Style 3 has 0 here,
	 * matching its zero digit entries; 0 is not a resource ID, so code that reads these entries
	 * has to treat 0 separately.
	 */
	public static final int sClockColonRes[] = {
		R.drawable.f_colon,
		R.drawable.g_colon,
		R.drawable.s_colon,
		0,
	};
	
	/**
	 * Frame sequences for five animations, with row lengths 13, 9, 3, 10 and 10. A frame may
	 * repeat: row 1 runs 01 to 05 and back down to 01, and row 4 returns to 01 several times.
	 */
	public static int sGifAnimeRes[][] = {
		{
			R.drawable.mm1_01, 
			R.drawable.mm1_02, 
			R.drawable.mm1_03, 
			R.drawable.mm1_04, 
			R.drawable.mm1_05, 
			R.drawable.mm1_06, 
			R.drawable.mm1_07, 
			R.drawable.mm1_08, 
			R.drawable.mm1_09, 
			R.drawable.mm1_10, 
			R.drawable.mm1_11, 
			R.drawable.mm1_12, 
			R.drawable.mm1_13, 
		},
		{
			R.drawable.mm2_01, 
			R.drawable.mm2_02, 
			R.drawable.mm2_03, 
			R.drawable.mm2_04, 
			R.drawable.mm2_05, 
			R.drawable.mm2_04, 
			R.drawable.mm2_03, 
			R.drawable.mm2_02, 
			R.drawable.mm2_01, 
		},
		{
			R.drawable.mm3_01, 
			R.drawable.mm3_02, 
			R.drawable.mm3_03, 
		},
		{
			R.drawable.mm4_01, 
			R.drawable.mm4_02, 
			R.drawable.mm4_03, 
			R.drawable.mm4_04, 
			R.drawable.mm4_05, 
			R.drawable.mm4_06, 
			R.drawable.mm4_07, 
			R.drawable.mm4_05, 
			R.drawable.mm4_08, 
			R.drawable.mm4_09,
		},
		{
			R.drawable.mm5_01, 
			R.drawable.mm5_02, 
			R.drawable.mm5_03, 
			R.drawable.mm5_04, 
			R.drawable.mm5_01, 
			R.drawable.mm5_05, 
			R.drawable.mm5_06, 
			R.drawable.mm5_05, 
			R.drawable.mm5_01, 
			R.drawable.mm5_07, 
		},
	};
	
	/**
	 * One interval per frame, row for row and entry for entry with sGifAnimeRes, so lengths must
	 * match (13, 9, 3, 10, 10). Over one full pass, row 0 sums to 1140 and row 4 to 1380, with the
	 * longest value, 300, on row 4's last frame.
	 */
	public static int sGifAnimeInterval[][] = {
		{
			150, 150, 80, 120, 70, 
			70, 120, 70, 30, 70, 
			70, 70, 70
		},
		{
			70, 70, 70, 70, 70, 70, 70, 70, 70
		},
		{
			90, 90, 90, 
		},
		{
			90, 90, 90, 90, 90, 
			90, 90, 90, 90, 90,
		},
		{
			150, 120, 80, 100, 200, 
			100, 80, 100, 150, 300
		},
	};
}
