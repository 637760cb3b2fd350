package androidx.cardview;

public final class R {

    public final static class color {

        private color() {
        }

        public final static int cardview_dark_background;

        public final static int cardview_light_background;

        public final static int cardview_shadow_end_color;

        public final static int cardview_shadow_start_color;

        static {
            cardview_dark_background = 2131034155;

            cardview_light_background = 2131034156;

            cardview_shadow_end_color = 2131034157;

            cardview_shadow_start_color = 2131034158;

        }
    }

    public final static class dimen {

        private dimen() {
        }

        public final static int cardview_compat_inset_shadow = 0x7f06005b;

        public final static int cardview_default_elevation = 0x7f06005c;

        public final static int cardview_default_radius = 0x7f06005d;

    }

    public final static class styleable {

        private styleable() {
        }

        /**
         * <p>Index of the cardBackgroundColor attribute in {@link #CardView}.
         */
        public final static int CardView_cardBackgroundColor = 2;

        /**
         * <p>Index of the cardCornerRadius attribute in {@link #CardView}.
         */
        public final static int CardView_cardCornerRadius = 3;

        /**
         * <p>Index of the cardElevation attribute in {@link #CardView}.
         */
        public final static int CardView_cardElevation = 4;

        /**
         * <p>Index of the cardMaxElevation attribute in {@link #CardView}.
         */
        public final static int CardView_cardMaxElevation = 5;

        /**
         * <p>Index of the cardPreventCornerOverlap attribute in {@link #CardView}.
         */
        public final static int CardView_cardPreventCornerOverlap = 6;

        /**
         * <p>Index of the cardUseCompatPadding attribute in {@link #CardView}.
         */
        public final static int CardView_cardUseCompatPadding = 7;

        /**
         * <p>Index of the contentPadding attribute in {@link #CardView}.
         */
        public final static int CardView_contentPadding = 8;

        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#minWidth}
         * attribute's value is stored.
         * @attr name android:minWidth
         */
        public final static int CardView_android_minWidth = 0;

        /**
         * <p>This symbol is the offset where the
         * {@link android.R.attr#minHeight}
         * attribute's value is stored.
         * @attr name android:minHeight
         */
        public final static int CardView_android_minHeight = 1;

        /**
         * <p>Index of the contentPaddingBottom attribute in {@link #CardView}.
         */
        public final static int CardView_contentPaddingBottom = 9;

        /**
         * <p>Index of the contentPaddingLeft attribute in {@link #CardView}.
         */
        public final static int CardView_contentPaddingLeft = 10;

        /**
         * <p>Index of the contentPaddingRight attribute in {@link #CardView}.
         */
        public final static int CardView_contentPaddingRight = 11;

        /**
         * <p>Index of the contentPaddingTop attribute in {@link #CardView}.
         */
        public final static int CardView_contentPaddingTop = 12;

        /**
         * Attributes that can be used with a CardView.
         * @see #CardView_android_minWidth
         * @see #CardView_android_minHeight
         * @see #CardView_cardBackgroundColor
         * @see #CardView_cardCornerRadius
         * @see #CardView_cardElevation
         * @see #CardView_cardMaxElevation
         * @see #CardView_cardPreventCornerOverlap
         * @see #CardView_cardUseCompatPadding
         * @see #CardView_contentPadding
         * @see #CardView_contentPaddingBottom
         * @see #CardView_contentPaddingLeft
         * @see #CardView_contentPaddingRight
         * @see #CardView_contentPaddingTop
         */
        public final static int[] CardView = {
            0x0101013f, 0x01010140, 0x7f030070, 0x7f030071, 0x7f030072, 0x7f030074,
            0x7f030075, 0x7f030076, 0x7f0300c4, 0x7f0300c5,
            0x7f0300c6, 0x7f0300c7, 0x7f0300c8
        };

    }

    public final static class style {

        private style() {
        }

        /**
         * @style name Base.CardView
         */
        public final static int Base_CardView = 0x7f0f000d;

        /**
         * @style name CardView.Dark
         */
        public final static int CardView_Dark = 0x7f0f00da;

        /**
         * @style name CardView.Light
         */
        public final static int CardView_Light = 0x7f0f00db;

        /**
         * @style name CardView
         */
        public final static int CardView = 0x7f0f00d9;

    }

    public final static class attr {

        private attr() {
        }

        public final static int cardBackgroundColor = 0x7f030070;

        public final static int cardCornerRadius = 0x7f030071;

        public final static int cardElevation = 0x7f030072;

        public final static int cardViewStyle = 0x7f030077;

        public final static int cardMaxElevation = 0x7f030074;

        public final static int cardPreventCornerOverlap = 0x7f030075;

        public final static int cardUseCompatPadding = 0x7f030076;

        public final static int contentPadding = 0x7f0300c4;

        public final static int contentPaddingBottom = 0x7f0300c5;

        public final static int contentPaddingLeft = 0x7f0300c6;

        public final static int contentPaddingRight = 0x7f0300c7;

        public final static int contentPaddingTop = 0x7f0300c8;

    }

}
