/*
 * Enumerates typed entries, each with a fixed numeric id and a display label through BaseEnum.
 * Every constant overrides both getId and getName. getValue maps an int key back to a label
 * through an explicit switch rather than by scanning values(), so a key reaches a constant only
 * through a case written there.
 */
package com.allenex.app.congye.dict;

public enum MainTypeEnum implements BaseEnum {
    /**
     * Each constant is an anonymous subclass returning literals, so the enum ordinal is never used
     * as the id.
     */
    MAIN_TYPE_DAY {
        @Override
        public int getId() {
            return 1;
        }

        @Override
        public String getName() {
            return "每日一练";
        }
    },
    MAIN_TYPE_SELECT_COURSE {
        @Override
        public int getId() {
            return 2;
        }

        @Override
        public String getName() {
            return "去选课吧";
        }
    },
    MAIN_TYPE_BOOK {
        @Override
        public int getId() {
            return 3;
        }

        @Override
        public String getName() {
            return "已购图书绑定";
        }
    },
    MAIN_TYPE_WAIT {
        @Override
        public int getId() {
            return 4;
        }

        @Override
        public String getName() {
            return "终于等到你";
        }
    },
    MAIN_TYPE_COUTSE {
        @Override
        public int getId() {
            return 5;
        }

        @Override
        public String getName() {
            return "听课";
        }
    },
    MAIN_TYPE_KEHOUZUOYE {
        @Override
        public int getId() {
            return 6;
        }

        @Override
        public String getName() {
            return "课后作业";
        }
    },

    MAIN_TYPE_SUITANGLIANXI {
        @Override
        public int getId() {
            return 5;
        }

        @Override
        public String getName() {
            return "随堂练习";
        }
    },
    MAIN_TYPE_MONISHIJUAN {
        @Override
        public int getId() {
            return 7;
        }

        @Override
        public String getName() {
            return "模拟试卷";
        }
    },
    MAIN_TYPE_LINIANZHENTI {
        @Override
        public int getId() {
            return 8;
        }

        @Override
        public String getName() {
            return "历年真题";
        }
    };

    /**
     * The label returned equals that constant's getName, e.g. getValue(3) returns MAIN_TYPE_BOOK's
     * name.
     */
    public static String getValue(int key) {
        // Keys outside 1 to 8 match no case and return this empty string; the result is never
        // null.
        String value = "";
        switch (key) {
            case 1:
                value = MAIN_TYPE_DAY.getName();
                break;
            case 2:
                value = MAIN_TYPE_SELECT_COURSE.getName();
                break;
            case 3:
                value = MAIN_TYPE_BOOK.getName();
                break;
            case 4:
                value = MAIN_TYPE_WAIT.getName();
                break;
            // Key 5 resolves to MAIN_TYPE_COUTSE only; MAIN_TYPE_SUITANGLIANXI also returns 5 from
            // getId, but getValue never yields its name.
            case 5:
                value = MAIN_TYPE_COUTSE.getName();
                break;
            case 6:
                value = MAIN_TYPE_KEHOUZUOYE.getName();
                break;
            // Key 7 maps to MAIN_TYPE_MONISHIJUAN, matching that constant's getId.
            case 7:
                value = MAIN_TYPE_MONISHIJUAN.getName();
                break;
            case 8:
                value = MAIN_TYPE_LINIANZHENTI.getName();
                break;


        }
        return value;
    }
}
