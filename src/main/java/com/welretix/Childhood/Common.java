/*
 * Holds app-wide static data and helpers shared by the activities. The static maps map sequential
 * ids (1 to 50, or 1 to 10) to asset-style names per catalog. The static settings helpers read and
 * write ints in a single private SharedPreferences file. Each Common instance keeps its own
 * id-to-state map, which is serialized to a string in that same file and read back from it. There
 * are also a length-based string truncator, helpers that load text and images from assets, and a
 * recursive font setter for view trees.
 */
package com.welretix.Childhood;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

public class Common {
	public static final String ENCODING = "UTF-8";
	/**
	 * Index-aligned with CATALOG_china, so CATALOG[i] and CATALOG_china[i] describe the same
	 * section; keep both arrays the same length and order when adding one.
	 */
	public static String[] CATALOG = new String[] { "shucai", "guoshi","dongwu","zonghe","haizhen","yazhouliyu", };//章节

	public static String[] CATALOG_china = new String[] { "蔬菜模式", "果实模式","动物模式","综合模式","海珍","亚洲鲤鱼", };//章节-显示
	public static Typeface tf;
	public static String[] QUESTION_TYPE = new String[] { "组合选择题", "常规选择题", "常规判断题","其他"};//问题分类
	public static String Package_name = "com.welretix.Childhood";
	/*存储问题
	 * Integer 为增长的idsample:1
	 * String为章节对应的名：
	 *	"shucai","蔬菜模式"
	 *	"guoshi","果实模式"
	 */
	public static Integer error_penalty_time = 0;//错误的惩罚时间
	/**
	 * Declared with an empty initializer block, so it starts with no entries and only gets content
	 * from code elsewhere.
	 */
	public static HashMap<Integer,String> question_list = new HashMap<Integer,String>(){{
	 }};
	public static Integer question_grade = 1;//当前选择知识点的创建该知识点的年级，默认为1 年级
	 //蔬菜
	 public static HashMap<Integer,String> shucai_question = new HashMap<Integer,String>(){{
		 put(1,"fanqie");
		 put(2,"malingshu");
		 put(3,"shengcai");
		 put(4,"bocai");
		 put(5,"sigua");
		 put(6,"jiangdou");
		 put(7,"zhusun");
		 put(8,"kugua");
		 put(9,"lianou");
		 put(10,"nangua");
		 put(11,"qincai");
		 put(12,"sijidou");
		 put(13,"kongxincai");
		 put(14,"wawacai");
		 put(15,"xilanhua");
		 put(16,"yangcong");
		 put(17,"muercai");
		 put(18,"candou");
		 put(19,"huayecai");
		 put(20,"ziganlan");
		 put(21,"dadou");
		 put(22,"lusun");
		 put(23,"biandou");
		 put(24,"jielan");
		 put(25,"wosun");
		 put(26,"youmaicai");
		 put(27,"chunya");
		 put(28,"foshougua");
		 put(29,"huanghuacai");
		 put(30,"huixiangcai");
		 put(31,"jiaobai");
		 put(32,"jicai");
		 put(33,"jiecai");
		 put(34,"kuju");
		 put(35,"liangshu");
		 put(36,"shanyao");
		 put(37,"suanhuangjiuhuang");
		 put(38,"tonghao");
		 put(39,"xuecai");
		 put(40,"yutou");
		 put(41,"biqi");
		 put(42,"gongcai");
		 put(43,"huangqiukui");
		 put(44,"juecai");
		 put(45,"machixian");
		 put(46,"mugua");
		 put(47,"wutacai");
		 put(48,"xiancai");
		 put(49,"zhacai");
		 put(50,"zisu");
		 
		 
	 }}; 
	 
	//果实
	 public static HashMap<Integer,String> guoshi_question = new HashMap<Integer,String>(){{
		 put(1,"hamigua");
		 put(2,"mangguo");
		 put(3,"mihoutao");
		 put(4,"ningmeng");
		 put(5,"pipa");
		 put(6,"shanzha");
		 put(7,"xiangjiao");
		 put(8,"yezi");
		 put(9,"zao");
		 put(10,"shi");
		 put(11,"xin");
		 put(12,"li");
		 put(13,"lianzi");
		 put(14,"yingtao");
		 put(15,"yangmei");
		 put(16,"lizhi");
		 put(17,"longyan");
		 put(18,"ganlan");
		 put(19,"hongmaodan");
		 put(20,"huolongguo");
		 put(21,"binglang");
		 put(22,"fanshiliu");
		 put(23,"kaixguobaiguoren");
		 put(24,"lianwu");
		 put(25,"longong");
		 put(26,"renxinguo");
		 put(27,"shanhetao");
		 put(28,"shijia");
		 put(29,"shufanqie");
		 put(30,"youli");
		 put(31,"banli");
		 put(32,"yangtao");
		 put(33,"shanzhu");
		 put(34,"wuhuaguo");
		 put(35,"guniangguo");
		 put(36,"boluomi_liulian");
		 put(37,"huangpi");
		 put(38,"renshenguo");
		 put(39,"baixiangguo");
		 put(40,"jiabaoguo");
		 put(41,"cijiaogua");
		 put(42,"danhuangguo");
		 put(43,"manyuemei");
		 put(44,"putao");
		 put(45,"shaji");
		 put(46,"shenmiguo");
		 put(47,"shepiguo");
		 put(48,"xianrenzhangguo");
		 put(49,"yezao");
		 put(50,"boluomei");
	 }};

	 //动物
	 public static HashMap<Integer,String> dongwu_question = new HashMap<Integer,String>(){{
		 put(1,"yangtuo");
		 put(2,"anchun");
		 put(3,"yuanyang");
		 put(4,"chan");
		 put(5,"chanchu");
		 put(6,"tianniu");
		 put(7,"chuanshanjia");
		 put(8,"huangchong");
		 put(9,"huangshan");
		 put(10,"maotouying");
		 put(11,"bie");
		 put(12,"niqiu");
		 put(13,"xishuai");
		 put(14,"yezhu");
		 put(15,"can");
		 put(16,"woniuluosi");
		 put(17,"huangshulang");
		 put(18,"yinghuochong");
		 put(19,"paozi");
		 put(20,"huangfeng");
		 put(21,"zhangyuwuzeiyouyu");
		 put(22,"huoji");
		 put(23,"qiudaoyu");
		 put(24,"sanwenyu");
		 put(25,"ciwei");
		 put(26,"dujuanniao");
		 put(27,"huamei");
		 put(28,"jinguizi");
		 put(29,"huli");
		 put(30,"kouxiagu");
		 put(31,"shikelang");
		 put(32,"shuita");
		 put(33,"wugong");
		 put(34,"chunxiang");
		 put(35,"dani");
		 put(36,"dujiaoxian");
		 put(37,"huangsangyu");
		 put(38,"jinqiangyu");
		 put(39,"yazuishou");
		 put(40,"jijuxie");
		 put(41,"luci");
		 put(42,"dandinghe");
		 put(43,"dayan");
		 put(44,"hou");
		 put(45,"jinsihou");
		 put(46,"tangli");
		 put(47,"zhonghuaxun");
		 put(48,"emeng");
		 put(49,"meihualu");
		 put(50,"lougu");
		 
	 }};

	 //综合
	 public static HashMap<Integer,String> zonghe_question = new HashMap<Integer,String>(){{
		 put(1,"jiucaimaizi");
		 put(2,"baiyulan_guangyulan");
		 put(3,"xingrenbadanmu");
		 put(4,"boluo");
		 put(5,"fupenzi");
		 put(6,"sangshen");
		 put(7,"huangli");
		 put(8,"dujuanhua");
		 put(9,"huasheng");
		 put(10,"keke");
		 put(11,"mianhua");
		 put(12,"zhima");
		 put(13,"pugongyinghua");
		 put(14,"songzi");
		 put(15,"wanglian");
		 put(16,"kafei");
		 put(17,"xiaweiyiguo");
		 put(18,"gouweicao");
		 put(19,"pashanhu");
		 put(20,"hulu");
		 put(21,"aicao");
		 put(22,"bianhua");
		 put(23,"tanhua");
		 put(24,"jiguanhua");
		 put(25,"jinyinhua");
		 put(26,"xuelianhua");
		 put(27,"yaoguo");
		 put(28,"yingsu");
		 put(29,"bohe");
		 put(30,"gouqi");
		 put(31,"guaizao");
		 put(32,"lanmei");
		 put(33,"lenjiao");
		 put(34,"shuihulu");
		 put(35,"xiangpu");
		 put(36,"canger");
		 put(37,"yanye");
		 put(38,"tianshanxuelianguo");
		 put(39,"longkui");
		 put(40,"ziyunying");
		 put(41,"maomei");
		 put(42,"roudoukou");
		 put(43,"lougu");
		 put(44,"yuqian");
		 put(45,"linglan");
		 put(46,"hutuzi");
		 put(47,"jinyingzi");
		 put(48,"fengxianhua");
		 put(49,"changertiaoshu");
		 put(50,"tiaowucao");
	 }};
	 
	 //亚洲鲤鱼
	 public static HashMap<Integer,String> yazhouliyu_question = new HashMap<Integer,String>(){{
		 put(1,"yongyu");
		 put(2,"lianyu");
		 put(3,"qingyu");
		 put(4,"caoyu");
		 put(5,"bianyu");
		 put(6,"liyu");
		 put(7,"guiyu");
		 put(8,"wuli");
		 put(9,"jiyu");
		 put(10,"lianyu2");
	 }};
	 
	//香料
	 public static HashMap<Integer,String> xiangliao_question = new HashMap<Integer,String>(){{
		 put(1,"bajiao");
		 put(2,"caoguo");
		 put(3,"chenpi");
		 put(4,"dingxiang");
		 put(5,"huajiao");
		 put(6,"hujiao");
		 put(7,"sharen");
		 put(8,"xiaohuixiang");
		 put(9,"yingsuzi");
		 put(10,"ziran");
	 }};
	 
	 //海珍
	 public static HashMap<Integer,String> haizhen_question = new HashMap<Integer,String>(){{
		 put(1,"baoyu");
		 put(2,"cheng");
		 put(3,"citun");
		 put(4,"geli");
		 put(5,"haichang");
		 put(6,"muli");
		 put(7,"haishen");
		 put(8,"xiangbabang");
		 put(9,"haidan");
		 put(10,"hou");
	 }};

	 public static ArrayList<HashMap> List_My_Prompt = new ArrayList<HashMap>();
	 public static HashMap<Integer,Integer> My_Prompt = new HashMap<Integer,Integer>();
	 public static int[] My_Money_Reduction_Count= new int[]{1,2,4,6,8};//每次提示收取的钱数
	 public static String[] PROMPT_TEXT = new String[] { "提示一：需要花费2个金币，您确定显示本次提示吗？",
		 "提示二：需要花费4个金币，您确定显示本次提示吗？","提示三：需要花费6个金币，您确定显示本次提示吗？",
		 "所有的提示已显示完毕。祝您成功！",
		 "本次提示已经显示，如需继续提示请再次点击提示。"};//提示文本

			//1——自定义Map
			private HashMap<Integer,Integer> My_Save = new HashMap<Integer,Integer>();

			/**
			 * Besides returning the grade, this overwrites the static question_grade, so callers
			 * that read question_grade later see the loaded value.
			 */
			public static int ReadMy_Grade(Context context,String key){//读取我的年级
		        int r;//取回的值
		        SharedPreferences sharedPre=context.getSharedPreferences("lihui_config", Context.MODE_PRIVATE);
		        r=sharedPre.getInt(key,0);
		        // A missing key yields 0 from getInt, and any stored value of 0 or less is also
		        // replaced by grade 1. A stored 3 is returned as 3.
		        if(r<=0)//小于等于0时
		        {
		        	question_grade = 1;//默认值为1
		        }
		        else
		        {
		        	question_grade =r;//r赋予 question_grade
		        }
		        return question_grade;
		    }
			/**
			 * Persists whatever question_grade currently holds, so set that field first;
			 * ReadMy_Grade with the same key restores it.
			 */
			public static void Save_Grade (Context context,String key){//保存我的年级
				SharedPreferences sharedPre=context.getSharedPreferences("lihui_config", Context.MODE_PRIVATE);
				//取出我们存储数据的editor
				SharedPreferences.Editor editor=sharedPre.edit();
				//取出我们存取数据的Map
				editor.putInt(key, question_grade);
				//类似map.commit?保存所有设置
				editor.commit();
			}

			/**
			 * Returns 0 both for a key that was never saved and for a stored 0; callers cannot
			 * tell the two apart.
			 */
			public static int Read_Setting(Context context,String key){
		        SharedPreferences sharedPre=context.getSharedPreferences("lihui_config", Context.MODE_PRIVATE);
		        return sharedPre.getInt(key,0);
		    }
			/**
			 * commit() writes synchronously before returning, so a Read_Setting right after this
			 * sees the new value.
			 */
			public static void Save_Setting (Context context,String key,int value){
				SharedPreferences sharedPre=context.getSharedPreferences("lihui_config", Context.MODE_PRIVATE);
				//取出我们存储数据的editor
				SharedPreferences.Editor editor=sharedPre.edit();
				//取出我们存取数据的Map
				editor.putInt(key, value);
				//类似map.commit?保存所有设置
				editor.commit();
			}

	      //1--取得Save的关键字IDMap
	    public HashMap<Integer,Integer> getMy_Save()
	    {
	        // Returns the live map, not a copy; changes made through the returned reference change
	        // this instance's state directly.
	        return this.My_Save;
	    }
	    //1--Save添加Id
	    public void addMy_Save(int id,int state)
	    {
	    	this.My_Save.put(id, state);
	    }
	    //2--Save根据Key移除Id
	    public void My_Save_Remove_Id(int id)
	    {
	    	this.My_Save.remove(id);
	    }
	    /**
	     * Replaces the map rather than clearing it, so a reference obtained earlier from
	     * getMy_Save keeps its old entries.
	     */
	    public void My_Save_RemoveAll() {
			this.My_Save = new HashMap<Integer, Integer>();

		}
		/**
		 * Cuts text to roughly iKeepLen display units and appends strTail only when enough is left
		 * over to be worth replacing.
		 */
		public static String DealString(String strSource,int iKeepLen,String strTail)
		{
		      /*功能：按规定的长度截取字符串
		       *参数：strSource 要处理的字符串
		       iKeepLen  要保留的长度
		       strTail   省略结尾内容
		       返回:修改的字符串
		       */

		      boolean bFlag = true;
		      int signCount = 0;
		      int signLen = 0;
		      float iCount = 0;

		      int iLen = strSource.length();//长度(字符串)
		      int iLenOfByte = strSource.getBytes().length;//长度(字节长度，多字节字符占多个字节)
		      String strRlt;//strRlt 处理后的字符串

		      // Mixed text is weighed per character in the loop below; text whose byte length
		      // equals its char length takes the simple branch instead.
		      if (iLenOfByte > iLen)//如果包括有汉字(如果全是英文，则 iLenOfByte = iLen)
		      {
		        //此处处理有汉字的部分，思想为，如果是汉字则 +1.8个数 否则 +1
		        for(int i = 0;i < iLen;i++)//遍历传入过来的字符串
		        {
		          char temp = strSource.charAt(i);//当前字符
		          // Chars with code 0x1000 to 0xFFFF (this includes CJK ideographs) print as four
		          // hex digits and weigh 1.8; lower codes weigh 1.
		          if (Integer.toHexString(temp).length() == 4) {//对应的十六进制长度是否为4（即是否为汉字等宽字符）?
		            iCount += 1.8;//1.8个
		          }
		          else {
		            iCount += 1;
		          }

		          // bFlag makes only the first crossing of iKeepLen count. signLen is the index of
		          // the char that crossed it, so the later substring stops just before that char.
		          if ((iCount >= iKeepLen) && (bFlag == true))
		          {
		            signCount = (int) iCount;
		            signLen = i;//计算要显示的字符串的长度
		            bFlag = false;
		          }
		        }

		        // Example: "蔬菜模式" with iKeepLen 3 and tail "..". Weights reach 3.6 at i=1, so
		        // signCount=3 and signLen=1. The total 7.2 exceeds 3+2.
		        if (iCount <= iKeepLen + strTail.length())//如果 总长度 <= 显示长度+结尾字符长度 ？
		          strRlt = strSource;//strRlt 为 传入过来的strSource字符串
		        else
		        {
		          // Continuing the example, 7.2-3=4.2 is greater than 2, so the result is "蔬..";
		          // if the overflow were no longer than the tail, the whole string would be kept.
		          if (iCount - signCount > strTail.length())
		            strRlt = strSource.substring(0, signLen) + strTail;//substring(a,b):截取下标范围为a到b-1（即b-1 在左闭右开区间[a, b)0
		          else
		            strRlt = strSource;
		        }
		      }
		      else//如果全是英文，则 iLenOfByte = iLen
		      {
		        // Example: "abcdefghij", iKeepLen 5, tail "...": 10 > 8, so the result is
		        // "abcd..."; the cut is iKeepLen-1 chars, one fewer than the mixed branch's
		        // threshold.
		        if (iLen > iKeepLen + strTail.length())
		        {
		          strRlt = strSource.substring(0, iKeepLen - 1) + strTail;
		        }
		        else
		        {
		          strRlt = strSource;
		        }
		      }

		      return strRlt;

		  }
		//保存 收藏、笔记 用户选择、结果 的字符串
			public void Write_My_Save(Context context,String type_string){
				SharedPreferences sharedPre=context.getSharedPreferences("lihui_config", Context.MODE_PRIVATE);
				//取出我们存储数据的editor
				SharedPreferences.Editor editor=sharedPre.edit();
	               // Builds "id,state;" pairs in HashMap iteration order, so the stored order is
	               // not defined. For example, {3=1, 7=0} may give "3,1;7,0;".
	               String my_save_string="";
	               if(this.My_Save!=null){
	               for (Map.Entry<Integer, Integer> info : this.My_Save.entrySet()) {
	            	   my_save_string+=info.getKey()+","+info.getValue()+";";
	               }
	               }else
	               {
	            	   my_save_string="";
	               }
	               Log.d("my_save_string","my_save_string|"+my_save_string);
	               // Drops the trailing ';' so the stored text is "3,1;7,0"; an empty map stores
	               // an empty string.
	               if(my_save_string.length()>0)
	               my_save_string=my_save_string.substring(0, my_save_string.length() - 1);
	               // The key prefix "question_" plus type_string lets several independent maps
	               // share the one preferences file; Read_My_Save must be given the same
	               // type_string.
	               editor.putString("question_"+type_string, my_save_string);
	               //类似map.commit?保存所有设置
	               editor.commit();
	        }
			//读取 收藏 笔记 用户选择 结果的字符串
			public void Read_My_Save(Context context,String type_string){
				SharedPreferences sharedPre=context.getSharedPreferences("lihui_config", Context.MODE_PRIVATE);
				String my_save_string = sharedPre.getString("question_"+type_string, "");
				// The map is always replaced, so anything added before this call is lost even if
				// nothing is stored under the key.
				this.My_Save=new HashMap<Integer,Integer>();
				if(my_save_string!="" && my_save_string!=null){
				String[] array=my_save_string.split(";");
				if(array!=null && array.length>0){
					for(String str:array){

						if(str!=null && str!=""){
						// Each "id,state" piece becomes one entry; pieces with fewer than two
						// fields are skipped. A field that is not an integer makes Integer.valueOf
						// throw NumberFormatException.
						String[] array2=str.split(",");
						if(array2!=null && array2.length>=2)
							this.My_Save.put(Integer.valueOf(array2[0]), Integer.valueOf(array2[1]));
						}

					}
				}
				}
			}

			/**
			 * Returns an empty string when the asset cannot be opened or read, because text is
			 * only assigned after the whole stream has been copied.
			 */
			public static String getTextFromAssetsFile(Context context,String fileName){
		           String text = "";
		           AssetManager am = context.getResources().getAssets();
		           try {
		               InputStream in = am.open(fileName);
		               ByteArrayOutputStream out = new ByteArrayOutputStream();
		               byte[] buffer = new byte[1024];
		               int length;
		               // Copies in 1024-byte chunks until read returns -1, so files of any size
		               // are collected fully before decoding.
		               while ((length = in.read(buffer)) != -1) {
		                   out.write(buffer, 0, length);
		               }
		               // Decodes the collected bytes as UTF-8 through ENCODING, so asset text
		               // files must be saved in that encoding.
		               text = EncodingUtils.getString(out.toByteArray(), Common.ENCODING);
		               in.close();
		           } catch (IOException e) {
		               e.printStackTrace();
		           }
		           return text;
		       }
			/**
			 * Returns null when the asset cannot be opened. BitmapFactory.decodeStream also yields
			 * null for data it cannot decode, so callers must check for null.
			 */
			public static Bitmap getImageFromAssetsFile(Context context,String fileName){
				Bitmap image = null;
				AssetManager am = context.getResources().getAssets();
				try {
					InputStream is = am.open(fileName);
					image = BitmapFactory.decodeStream(is);
					is.close();
				}catch (IOException e) {
					e.printStackTrace();
				}
				return image;
			}
			/**
			 * Walks the view tree depth-first and sets the asset font on every TextView leaf,
			 * which includes subclasses such as Button. Each call has its own try, so a failure on
			 * one view is printed and its siblings are still processed.
			 */
			public static void applyFont(final Context context, final View root, final String fontName) {
				try {
					if (root instanceof ViewGroup) {
						ViewGroup viewGroup = (ViewGroup) root;
						// Each child is handled by a recursive call, so a new Typeface is created
						// from the asset for every TextView found.
						for (int i = 0; i < viewGroup.getChildCount(); i++)
							applyFont(context, viewGroup.getChildAt(i), fontName);
					} else if (root instanceof TextView)
						((TextView) root).setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	   }
