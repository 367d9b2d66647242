package cz.calbeto.calculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import cz.calbeto.calculator.tabs.FuncFragment;
import cz.calbeto.calculator.tabs.NumsFragment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    EditText etEquation, etEquationResult;
    /**
     * Tokens of the entered equation, shown joined without separators. A token is a number
     * (possibly holding ^ or √, or ending in ! or %), "π", one of the operators + - x /, an opener
     * such as "sin(" or "(", or ")". The list starts empty even though "0" is displayed.
     */
    List<String> equationList = new ArrayList<>();
    //info about viewpager and tabs
    ViewPager pager;
    ViewPagerAdapter adapter;
    SlidingTabLayout tabs;
    int numbOfTabs = 2;
    /**
     * Set by the equals handler and cleared by Add; decides whether a failed evaluation resets the
     * entry.
     */
    boolean calculation = false;
    //used for detecting what to do
    boolean lastIsNumber = false;

    //main activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        etEquation = findViewById(R.id.et_equation);
        etEquationResult = findViewById(R.id.et_equation_result);

        // The token list comes back from the JSON array written in onSaveInstanceState.
        // lastIsNumber is true when the last token ends in a digit, '.', '^' or '√', so a
        // following digit keeps extending that token, as in "2^" then "3".
        if (savedInstanceState != null && !savedInstanceState.getString("EQUATION").equals("[]")) {
            //load data if device was roteted
            equationList.addAll(Arrays.asList(new Gson().fromJson(savedInstanceState.getString("EQUATION"), String[].class)));
            String equation = "";
            //print equation to user
            for (String s : equationList) {
                equation += s;
            }
            //check if given equation ends with number or operator and make it understandable
            lastIsNumber = (equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) >= '0'
                    && equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) <= '9')
                    || equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) == '.'
                    || equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) == '^'
                    || equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) == '√';
            etEquation.setText(equation);
            //show result of equation to user
            etEquationResult.setText(calculate());
        } else {
            etEquation.setText("0");
        }
        //set ViewPAger into activity
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), numbOfTabs);
        pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        //set TabLayout into the layout
        tabs = findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(android.R.color.white);
            }
        });
        tabs.setViewPager(pager);

    }

    //button listeners
    public void add0(View view) {
        Add("0");
    }

    public void add1(View view) {
        Add("1");
    }

    public void addDot(View view) {
        Add(".");
    }

    public void add2(View view) {
        Add("2");
    }

    public void add3(View view) {
        Add("3");
    }

    public void add4(View view) {
        Add("4");
    }

    public void add5(View view) {
        Add("5");
    }

    public void add6(View view) {
        Add("6");
    }

    public void add7(View view) {
        Add("7");
    }

    public void add8(View view) {
        Add("8");
    }

    public void add9(View view) {
        Add("9");
    }

    public void addPlus(View view) {
        Add("+");
    }

    public void addMinus(View view) {
        Add("-");
    }

    public void addMultiply(View view) {
        Add("x");
    }

    public void addDivision(View view) {
        Add("/");
    }

    //tab listeners
    public void addSin(View view) {
        // Shows the first page again after a function key.
        pager.setCurrentItem(0);
        if (lastIsNumber) {
            //if the equation has more than one item or the last value isn't 0, multiply
            if (equationList.size() > 1 || !equationList.get(equationList.size() - 1).equals("0")) {
                equationList.add("x");
            }
        }
        //equation contains only 0
        if (equationList.size() == 1 && equationList.get(0).equals("0")) {
            equationList.remove(0);
        }
        Add("sin(");
    }

    public void addCos(View view) {
        pager.setCurrentItem(0);
        if (lastIsNumber) {
            if (equationList.size() > 1 || !equationList.get(equationList.size() - 1).equals("0")) {
                equationList.add("x");
            }
        }
        if (equationList.size() == 1 && equationList.get(0).equals("0")) {
            equationList.remove(0);
        }
        Add("cos(");
    }

    public void addTan(View view) {
        pager.setCurrentItem(0);
        if (lastIsNumber) {
            if (equationList.size() > 1 || !equationList.get(equationList.size() - 1).equals("0")) {
                equationList.add("x");
            }
        }
        if (equationList.size() == 1 && equationList.get(0).equals("0")) {
            equationList.remove(0);
        }
        Add("tan(");
    }

    public void addFact(View view) {
        pager.setCurrentItem(0);
        Add("!");
    }

    public void addPow2(View view) {
        pager.setCurrentItem(0);
        Add("^2");
    }

    public void addSqrt(View view) {
        pager.setCurrentItem(0);
        Add("√");
    }

    public void addPowX(View view) {
        pager.setCurrentItem(0);
        Add("^");
    }

    public void addPI(View view) {
        pager.setCurrentItem(0);
        if (lastIsNumber) {
            if (equationList.size() > 1 || !equationList.get(equationList.size() - 1).equals("0")) {
                equationList.add("x");
            }
        }
        if (equationList.size() == 1 && equationList.get(0).equals("0")) {
            equationList.remove(0);
        }
        Add("π");
    }

    public void addOpenBracket(View view) {
        pager.setCurrentItem(0);
        if (lastIsNumber) {
            if (equationList.size() > 1 || !equationList.get(equationList.size() - 1).equals("0")) {
                equationList.add("x");
            }
        }
        if (equationList.size() == 1 && equationList.get(0).equals("0")) {
            equationList.remove(0);
        }
        Add("(");
    }

    public void addClosedBracket(View view) {
        pager.setCurrentItem(0);
        Add(")");
    }

    public void addLog(View view) {
        pager.setCurrentItem(0);
        if (lastIsNumber) {
            if (equationList.size() > 1 || !equationList.get(equationList.size() - 1).equals("0")) {
                equationList.add("x");
            }
        }
        if (equationList.size() == 1 && equationList.get(0).equals("0")) {
            equationList.remove(0);
        }
        Add("log(");
    }

    public void addPercentage(View view) {
        pager.setCurrentItem(0);
        Add("%");
    }

    //button listeners
    public void btnClear(View view) {
        //remove the last operator or the last character of the last number
        if (equationList.size() > 0) {
            // Operators, function openers and brackets are single tokens and go in one step.
            // Anything else is trimmed by one character, so "12!" becomes "12" and "2^3" becomes
            // "2^".
            if (equationList.get(equationList.size() - 1).equals("+")
                    || equationList.get(equationList.size() - 1).equals("-")
                    || equationList.get(equationList.size() - 1).equals("x")
                    || equationList.get(equationList.size() - 1).equals("/")
                    || equationList.get(equationList.size() - 1).equals("sin(")
                    || equationList.get(equationList.size() - 1).equals("cos(")
                    || equationList.get(equationList.size() - 1).equals("tan(")
                    || equationList.get(equationList.size() - 1).equals("log(")
                    || equationList.get(equationList.size() - 1).equals("(")
                    || equationList.get(equationList.size() - 1).equals(")")) {
                //remove operator
                equationList.remove(equationList.size() - 1);
            } else {
                //check if last item is still number that's length is more than 1
                if (equationList.get(equationList.size() - 1).length() > 1) {
                    //delete number
                    equationList.set(equationList.size() - 1, equationList.get(equationList.size() - 1).substring(0, equationList.get(equationList.size() - 1).length() - 1));
                } else {
                    //remove remaining number of 1 digit
                    equationList.remove(equationList.size() - 1);
                }
            }
        }
        //used to print message to user
        String mess = "";
        if (equationList.size() == 0) {
            //make 0 primary statement if user had removed all items
            lastIsNumber = true;
            // An emptied list is reset to the token "0" with lastIsNumber true, so the next digit
            // replaces it through the leading-zero rule in Add.
            equationList.add("0");
            etEquationResult.setText("");
        } else {
            //check if last operator is operation or number
            lastIsNumber = (equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) >= '0'
                    && equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) <= '9')
                    || equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) == '.'
                    || equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) == '^'
                    || equationList.get(equationList.size() - 1).charAt(equationList.get(equationList.size() - 1).length() - 1) == '√';
        }
        //print new equation
        for (String s : equationList) {
            mess += s;
        }
        etEquation.setText(mess);
        etEquation.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        //set cursor properly
        etEquation.setSelection(mess.length());
        //calculate something possible from current equation
        String res = calculate();
        if (!res.equals("ERROR")) {
            etEquationResult.setText(res);
        }
    }

    public void clearAll() {
        equationList.clear();
        equationList.add("0");
        //simulate that last statement was number
        lastIsNumber = true;
        //print the equation
        etEquation.setText(equationList.get(0));
        //clear the result text view
        etEquationResult.setText("");
        //set text color to primary
        etEquation.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    public void Add(String letter) {
        etEquation.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        calculation = false;
        // Digits, ".", and anything holding "^" or "√" extend the current number token. "2", "^",
        // "3" therefore build the single token "2^3", which is evaluated as a unit.
        if ((letter.length() == 1 && (letter.charAt(0) >= '0' && letter.charAt(0) <= '9')) || letter.equals(".") || letter.contains("^") || letter.equals("√")) {
            //if last operator was number, concatinate
            if (lastIsNumber && equationList.size() > 0) {
                String number = equationList.get(equationList.size() - 1) + letter;
                //if number isn't 0. and starts with 0, remove 0
                if (number.length() > 1 && number.startsWith("0") && !number.startsWith("0.")) {
                    number = number.substring(1);
                }
                //set the number as last object in array
                equationList.set(equationList.size() - 1, number);
            } else {
                equationList.add(letter);
            }
            lastIsNumber = true;
        } else if (letter.equals("%") || letter.equals("!")) {
            //looks for last number, if detects any
            if (lastIsNumber) {
                //put operator to the end of last number
                equationList.set(equationList.size() - 1, equationList.get(equationList.size() - 1) + letter);
            }
            //set lastIsNumber to false
            lastIsNumber = false;
        } else {
            //it's operation so set lastIsNumber to false and add operator
            lastIsNumber = false;
            equationList.add(letter);
        }
        String mess = "";
        for (String s : equationList) {
            mess += s;
        }
        //print new equation
        etEquation.setText(mess);
        etEquation.setSelection(mess.length());
        String res = calculate();
        // A failed preview leaves the previous result on screen instead of showing "ERROR".
        if (!res.equals("ERROR")) {
            etEquationResult.setText(res);
        }
    }

    public void calculate(View view) {
        calculation = true;
        etEquationResult.setText("");
        String num = calculate();
        //clear all and add new number if calculation was successful
        if (!num.equals("ERROR")) {
            // On success the whole equation is replaced by its result as one token, so typing can
            // continue from it. On "ERROR" the catch in calculate has already reset the list to
            // "0".
            equationList.clear();
            equationList.add(num);
            lastIsNumber = true;
        }
        //print result
        etEquation.setText(num);
    }

    //method to add to work with brackets
    //input parameters, equation representation, position of open bracket, position of closed bracket
    public List<String> calculateBracket(List<String> list, int begin, int end) {
        String function = null;
        //check if there is a function before the bracket, like cos or log
        if (!list.get(begin).startsWith("(")) {
            //if detects function, save it to memory
            function = list.get(begin).split("\\(")[0];
            //clear the array at given position
            list.set(begin, list.get(begin).replace(function, ""));
        }
        boolean openDetected, closeDetected;
        int open = 0, close = 0;
        do {
            openDetected = false;
            closeDetected = false;
            //for in range of open and closed brackets, check it there is any bracket in between
            for (int i = begin + 1; i < end; i++) {
                //if there is bracket, set its position and set it true
                if (list.get(i).contains("(")) {
                    open = i;
                    openDetected = true;
                }
                if (openDetected && list.get(i).contains(")")) {
                    close = i;
                    closeDetected = true;
                }
                //if both an open and a closed bracket are found, recursively remove them while calculating them
                if (openDetected && closeDetected) {
                    //set the returned array as new array
                    list = calculateBracket(list, open, close);
                    break;
                }
            }
        } while (openDetected && closeDetected);
        for (int i = begin + 1; i < end; i++) {
            //solve all possible elements
            String number = list.get(i);
            if (number.endsWith("!")) {
                //calculate factorial
                list.set(i, calculateFact(Double.parseDouble(number.substring(0, number.length() - 1))).toString().replace(",", "."));
            } else if (number.endsWith("%")) {
                //percentage
                list.set(i, calculateNumbers(BigDecimal.valueOf(Double.parseDouble(number.substring(0, number.length() - 1))), 0, "%").toString().replace(",", "."));
            } else if (number.equals("π")) {
                //calculate PI
                list.set(i, String.valueOf(Math.PI).replace(",", "."));
            } else if (number.contains("^")) {
                String[] numb = number.split("\\^");
                //parse both parts as double, make power and change it back to string
                list.set(i, Double.toString(Math.pow(Double.parseDouble(numb[0]), Double.parseDouble(numb[1]))).replace(",", "."));
            } else if (number.contains("√")) {
                String[] numb = number.split("√");
                //root as power of 1/n, square root if no degree is given
                list.set(i, Double.toString(Math.pow(Double.parseDouble(numb[1]), numb[0].length() > 0 ? (1.0 / Double.parseDouble(numb[0])) : (1.0 / 2))).replace(",", "."));
            }
        }
        // With exactly one token between the brackets there is nothing to combine, so both
        // operator passes are skipped.
        if (begin != end - 2) {
            for (int i = begin + 1; i < end; i++) {
                if (list.get(i).equals("x") || list.get(i).equals("/")) {
                    // Same left-to-right x and / pass as in calculate, limited to the tokens
                    // between the brackets.
                    BigDecimal num1 = BigDecimal.valueOf(Double.parseDouble(list.get(i - 1)));
                    list.set(i - 1, calculateNumbers(num1, Double.parseDouble(list.get(i + 1)), list.get(i)).toString().replace(",", "."));
                    list.set(i, " ");
                    list.set(i + 1, " ");
                    i--;
                    // Each collapse removes two tokens, so end moves back by two to keep pointing
                    // at the closing bracket.
                    end -= 2;
                    list = removeVariables(list);
                }
            }
            for (int i = begin + 1; i < end; i++) {
                //calculate all remaining plus and minuses
                if (list.get(i).equals("+") || list.get(i).equals("-")) {
                    BigDecimal num1 = BigDecimal.valueOf(Double.parseDouble(list.get(i - 1)));
                    list.set(i - 1, calculateNumbers(num1, Double.parseDouble(list.get(i + 1)), list.get(i)).toString().replace(",", "."));
                    list.set(i, " ");
                    list.set(i + 1, " ");
                    i--;
                    end -= 2;
                    list = removeVariables(list);
                }
            }
        }

        if (function != null) {
            //if there is function (like sin) stored in memory
            if (function.contains("^")) {
                //power prefix before the bracket
                list.set(begin, calculateNumbers(BigDecimal.valueOf(Double.parseDouble(function.split("\\^")[0])), Double.parseDouble(list.get(begin)), "^").toString().replace(",", "."));
            } else {
                list.set(begin + 1, Double.toString(calculateFunction(function, Double.parseDouble(list.get(begin + 1)))).replace(",", "."));
            }
        }
        // Strip the bracket characters; the tokens left empty are dropped by removeVariables
        // below.
        list.set(begin, list.get(begin).replace("(", ""));
        list.set(end, list.get(end).replace(")", ""));

        return removeVariables(list);
    }

    //main method used to calculate
    public String calculate() {
        // Evaluates a copy of the token list, so a failed preview leaves the entry intact.
        // Innermost brackets are reduced first, then single-token powers, roots, factorials,
        // percentages and π, then x and / left to right, then + and -. For 2+3x4 the x pass leaves
        // 2,+,12 and the next pass gives 14. Any parse or index failure ends in "ERROR".
        try {
            //viariable to check if there is bracket
            List<String> list = new ArrayList<>(equationList);
            boolean openDetected, closeDetected;
            int open = 0, close = 0;
            do {
                openDetected = false;
                closeDetected = false;
                //look for open bracket
                //i=0 , go through all of the array
                for (int i = 0; i < list.size(); i++) {
                    // open is reset on every "(" and the first ")" after it closes the pair, so
                    // the pair found is an innermost one. In ( 2 x ( 3 + 1 ) ) the inner one is
                    // picked. The scan restarts after each reduction because indexes shift.
                    if (list.get(i).contains("(")) {
                        open = i;
                        openDetected = true;
                    }
                    //if there is open bracket, look for closed bracket
                    if (openDetected && list.get(i).contains(")")) {
                        close = i;
                        closeDetected = true;
                    }

                    //if both brackets are present, call the recursive method
                    if (openDetected && closeDetected) {
                        //set the new array to be calculated
                        list = calculateBracket(list, open, close);
                        break;
                    }

                }
            } while (openDetected && closeDetected);
            for (int i = 0; i < list.size(); i++) {
                //check if the element end with calculatiable statement
                String number = list.get(i);
                if (number.endsWith("!")) {
                    //factorial
                    list.set(i, calculateFact(Double.parseDouble(number.substring(0, number.length() - 1))).toString().replace(",", "."));
                } else if (number.endsWith("%")) {
                    //percentage
                    list.set(i, calculateNumbers(BigDecimal.valueOf(Double.parseDouble(number.substring(0, number.length() - 1))), 0, "%").toString().replace(",", "."));
                } else if (number.equals("π")) {
                    //PI
                    list.set(i, Double.toString(Math.PI).replace(",", "."));
                } else if (number.contains("^")) {
                    //power
                    String[] numb = number.split("\\^");
                    // A whole token a^b is raised as one value, so "2^3" gives 8.0.
                    list.set(i, Double.toString(Math.pow(Double.parseDouble(numb[0]), Double.parseDouble(numb[1]))).replace(",", "."));
                } else if (number.contains("√")) {
                    String[] numb = number.split("√");
                    // n√x is x to the power 1/n. With no degree the split leaves an empty first
                    // part, so "√16" gives the square root 4.0 and "3√27" the cube root.
                    list.set(i, Double.toString(Math.pow(Double.parseDouble(numb[1]), numb[0].length() > 0 ? (1.0 / Double.parseDouble(numb[0])) : (1.0 / 2))).replace(",", "."));
                }
            }
            //check for multiplication and division
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals("x") || list.get(i).equals("/")) {
                    // An operator at index 0 or at the end makes get(i - 1) or get(i + 1) throw,
                    // and the catch turns that into "ERROR".
                    BigDecimal num1 = BigDecimal.valueOf(Double.parseDouble(list.get(i - 1)));
                    list.set(i - 1, calculateNumbers(num1, Double.parseDouble(list.get(i + 1)), list.get(i)).toString().replace(",", "."));
                    //clear old operator
                    list.set(i, " ");
                    list.set(i + 1, " ");
                    // removeVariables drops the two blanked tokens, so the next operator now sits
                    // at index i, and stepping back makes the loop look at it again. For 8,/,2,/,2
                    // the first collapse leaves 4,/,2, and the same index then gives 2.
                    i--;
                    list = removeVariables(list);
                }
            }
            //calculate plus and minus operation
            for (int i = 0; i < list.size(); i++) {
                //calculate all remaining plus and minuses
                if (list.get(i).equals("+") || list.get(i).equals("-")) {
                    BigDecimal num1 = BigDecimal.valueOf(Double.parseDouble(list.get(i - 1)));
                    list.set(i - 1, calculateNumbers(num1, Double.parseDouble(list.get(i + 1)), list.get(i)).toString().replace(",", "."));
                     //clear old operator
                    list.set(i, " ");
                    list.set(i + 1, " ");
                    //let the iterator to remove stored objects from array
                    i--;
                    list = removeVariables(list);
                }
            }
            //convert .0 to no digits
            String num = list.get(0);
            if (num.contains(".") && !num.contains("E")) {
                // Drops an all-zero fraction, so "8.0" becomes "8". "2.50" stays, since 50 is not
                // 0. An exponent form such as "1.0E7" stays whole.
                if (Double.parseDouble(num.split("\\.")[1]) == 0) {
                    num = num.split("\\.")[0];
                }
            }
            return num;
        } catch (Exception ex) {
            //user inputed something that can't be calculated
            if (calculation) {
                equationList.clear();
                equationList.add("0");
                lastIsNumber = true;
                etEquation.setTextColor(getResources().getColor(R.color.red));
            }
        }
        return "ERROR";
    }

    //method used to calculate 2 numbers with operator in place
    public BigDecimal calculateNumbers(BigDecimal num1, double num2, String op) {

        BigDecimal result;
        switch (op) {
            case "+":
                result = num1.add(BigDecimal.valueOf(num2));
                break;
            case "-":
                result = num1.subtract(BigDecimal.valueOf(num2));
                break;
            case "x":
                result = num1.multiply(BigDecimal.valueOf(num2));
                break;
            case "/":
                // Ten decimal places, rounded half up, so 1/3 gives 0.3333333333. Dividing by zero
                // throws ArithmeticException, which calculate reports as "ERROR".
                result = num1.divide(BigDecimal.valueOf(num2), 10, RoundingMode.HALF_UP);
                break;
            case "%":
                // Only num1 is used; 50% becomes 0.5.
                result = num1.divide(BigDecimal.valueOf(100));
                break;
            default:
                result = BigDecimal.valueOf(0);
        }
        return result;
    }

    //method to calculate factorial
    public BigInteger calculateFact(double num) {
        BigInteger result = BigInteger.valueOf(1);
        // Multiplies 1 up to the integer part of num, so 5 gives 120 and 3.5 gives 6. Zero,
        // negatives and anything below 1 give 1.
        for (int i = 1; i <= num; i++) {
            result = result.multiply(BigInteger.valueOf(i));
        }
        return result;

    }

    //method to calculate function(sin, cos, tan, ln), unknown functions return the number itself
    public double calculateFunction(String function, double number) {
        // Angles are in radians and "log" is the natural logarithm, so log(e) gives 1.
        double result = number;
        switch (function) {
            case "sin":
                result = Math.sin(number);
                break;
            case "cos":
                result = Math.cos(number);
                break;
            case "tan":
                result = Math.tan(number);
                break;
            case "log":
                result = Math.log(number);
                break;
        }
        return result;
    }

    /**
     * Compacts the list by dropping blank or empty tokens, which is how blanked operands and
     * stripped brackets disappear. Tokens must not contain inner spaces, or they would be split.
     * The result comes from Arrays.asList and has a fixed size: set works, but add and remove
     * throw. An empty list throws on get(0).
     */
    public List<String> removeVariables(List<String> list) {
        //method used to remove spaces
        //first add first element of list
        String equText = list.get(0).trim();
        //concat other elements to string
        for (int i = 1; i < list.size(); i++) {
            equText += " " + list.get(i);
        }
        //remove multiple spaces
        while (equText.contains("  ")) {
            equText = equText.replace("  ", " ");
        }
        //split string into array with space as delimiter
        list = Arrays.asList(equText.trim().split(" "));
        return list;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //store the equation so it won't be lost while rotation of the phone/tab
        outState.putString("EQUATION", new Gson().toJson(equationList));
        super.onSaveInstanceState(outState);
    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        int NumbOfTabs; //Storing the number of tabs comming from MainActivity

        ViewPagerAdapter(FragmentManager fm, int numbOfTabs) {
            super(fm);
            this.NumbOfTabs = numbOfTabs;    //Store number of tabs comming from Main Activity
        }

        //Return the position and make sure that the correct fragment is inflated and displayed
        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 have pages, so numbOfTabs has to stay at 2 or below.
            switch (position) {
                case 0:
                    return new NumsFragment();
                case 1:
                    return new FuncFragment();
            }
            //no fragment for other positions
            return null;
        }

        @Override
        public int getCount() {
            return NumbOfTabs;  //Return the number of tabs back to the TabLayout
        }

        //Return the title of the tab at the given position
        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getStringArray(R.array.tabs)[position];
        }

    }

}
