package org.cocos2dx.lib;

public final class R
{
    private R()
    {
        // prevent instances
    }

    public static final class string
    {
        public static int done = 2131951707;
        public static int go = 2131951734;
        public static int next = 2131952016;
        public static int search = 2131952167;
        public static int send = 2131952172;

        private string()
        {
            // prevent instances
        }
    }
}
