/*
 * Describes an article card by title, cover image address and link, with an optional author nick
 * and read count, and serves fixed card lists from static factories. Every factory builds a new
 * ArrayList on each call, so a caller may change the returned list without affecting later calls.
 * The factories use either the five-argument constructor, which fills every field, or the
 * three-argument one, which leaves nick and readCount null.
 */
package xiw.time.xuex.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, and every field is a String, so whole cards and lists of them can go through Java
 * serialization.
 */
public class Tab1Model implements Serializable{
    public String title;
    public String cover;
    public String url;
    public String nick;
    public String readCount;

    /**
     * Takes the arguments in the order title, nick, readCount, cover, url, not in field order;
     * swapping cover and nick compiles but puts the image address into nick.
     */
    public Tab1Model(String title, String nick, String readCount, String cover, String url) {
        this.title = title;
        this.nick = nick;
        this.readCount = readCount;
        this.cover = cover;
        this.url = url;
    }
    /**
     * Leaves nick and readCount null, so code that shows them must handle null for cards built
     * here.
     */
    public Tab1Model(String title, String cover, String url) {
        this.title = title;
        this.cover = cover;
        this.url = url;
    }


    /**
     * Two cards that use the five-argument form, the only list whose cards carry a nick and a read
     * count.
     */
    public static ArrayList<Tab1Model> getData1(){
        ArrayList<Tab1Model> list = new ArrayList<>();
        list.add(new Tab1Model("设定目标时，5种不同的动力思考方式","风雨兼程","1w+阅读","http://image.uokon.cn/1975-goals.jpg","https://www.uokon.com/self-improve/differently-about-motivation.html"));
        list.add(new Tab1Model("如何制定行动计划并实现个人目标","超越梦想","1w+阅读","http://image.uokon.cn/19814-action.jpg","https://www.uokon.com/productivity/action-plan.html"));
        return list;

    }

    /**
     * Four cards whose cover is an empty string rather than null, so a null check on cover will
     * not catch the missing image.
     */
    public static ArrayList<Tab1Model> getData2(){
        ArrayList<Tab1Model> list = new ArrayList<>();
        list.add(new Tab1Model("时间管理","","https://www.uokon.com/productivity/timemanger-tips.html"));
        list.add(new Tab1Model("提高效率","","https://www.uokon.com/productivity/prioritize-right-in-10-minutes.html"));
        list.add(new Tab1Model("委派工作","","https://www.uokon.com/productivity/delegate-work.html"));
        list.add(new Tab1Model("长期目标","","https://www.uokon.com/productivity/long-term-goals.html"));
        return list;

    }

    /**
     * Six cards with title, cover and link; nick and readCount stay null.
     */
    public static ArrayList<Tab1Model> getData3(){
        ArrayList<Tab1Model> list = new ArrayList<>();
        list.add(new Tab1Model("确保工作中有效沟通的7种方法","http://image.uokon.cn/19625-contact.jpg","https://www.uokon.com/productivity/communication-at-work.html"));
        list.add(new Tab1Model("如何在10分钟内确定正确的优先级，让工作效率提高10倍","http://image.uokon.cn/19219-scales.jpg","https://www.uokon.com/productivity/prioritize-right-in-10-minutes.html"));
        list.add(new Tab1Model("多任务管理的9个技巧，提高你的工作效率","http://image.uokon.cn/1914-multitasking.jpg","https://www.uokon.com/productivity/multitasking-management.html"));
        list.add(new Tab1Model("提高解决问题能力的6种有效方法","http://image.uokon.cn/1898-solution.jpg","https://www.uokon.com/productivity/solving-skills.html"));
        list.add(new Tab1Model("初学者冥想：如何快速深入的冥想","http://image.uokon.cn/181117-meditate.jpg","https://www.uokon.com/psychology/start-meditation.html"));
        list.add(new Tab1Model("2020年，给自己这14个个人目标","http://image.uokon.cn/191122-2020ways.jpg","https://www.uokon.com/life/2020personal-goals.html"));
        return list;

    }

    /**
     * Six cards whose title, cover and url are all empty strings and whose nick and readCount are
     * null.
     */
    public static ArrayList<Tab1Model> getData4(){
        ArrayList<Tab1Model> list = new ArrayList<>();
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        return list;

    }

    /**
     * Same shape as getData4: six entries with empty title, cover and url.
     */
    public static ArrayList<Tab1Model> getData5(){
        ArrayList<Tab1Model> list = new ArrayList<>();
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        return list;

    }

    /**
     * Same shape again: six entries with empty strings and null nick and readCount.
     */
    public static ArrayList<Tab1Model> getData6(){
        ArrayList<Tab1Model> list = new ArrayList<>();
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        list.add(new Tab1Model("","",""));
        return list;

    }
}
