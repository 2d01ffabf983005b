package belvirex.pop.bubblegames.customads;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130968824;
        public static int fullscreenTextColor = 2130968825;
        public static int gnt_template_type = 2130968829;
        public static int outlineColor = 2130969006;
        public static int outlineSize = 2130969007;

        private attr() {
        }
    }

    public static final class styleable {
        public static int[] FullscreenAttrs = new int[]{2130968824, 2130968825};
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] PopTemplateView = new int[0];
        public static int[] StrokeTextView = new int[0];
        public static int[] TemplateView = new int[]{2130968829};
        public static int TemplateView_gnt_template_type = 0;
        public static int[] TextViewOutline = new int[]{16843105, 16843106, 16843107, 16843108, 2130969006, 2130969007};
        public static int TextViewOutline_android_shadowColor = 0;
        public static int TextViewOutline_android_shadowDx = 1;
        public static int TextViewOutline_android_shadowDy = 2;
        public static int TextViewOutline_android_shadowRadius = 3;
        public static int TextViewOutline_outlineColor = 4;
        public static int TextViewOutline_outlineSize = 5;

        private styleable() {
        }
    }
}
